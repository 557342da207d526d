/*
 * Displays a local PDF in a PDFView under the appBar title. The file path arrives as the "url"
 * string extra and is opened directly as a File, so it must be a filesystem path.
 */
package com.lanvalor.wuCheHFD_shipper;

import butterknife.BindView;

import com.lanvalor.wuCheHFD_shipper.x_base.WCBaseActivity;
import com.github.barteksc.pdfviewer.PDFView;

import java.io.File;

public class PTFActivity extends WCBaseActivity {

    @BindView(R.id.pdfView)
    PDFView mPDFView;

    @Override
    protected int getContentViewX() {
        return R.layout.activity_ptf;
    }

    @Override
    protected void initView() {
        appBar("保单详情");
        String url = getIntent().getStringExtra("url");
        File file = new File(url);
        mPDFView.fromFile(file).load();
    }

}

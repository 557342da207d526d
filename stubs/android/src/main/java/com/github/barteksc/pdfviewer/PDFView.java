// Stand-in for AndroidPdfViewer's PDFView: the PDF renderer is not rebuilt, so the view loads nothing and stays blank.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;

public class PDFView extends View {

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromFile(File file) {
        return new Configurator();
    }

    public class Configurator {
        public void load() {
        }
    }
}

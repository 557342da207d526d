/*
 * Carries a goods choice as one Serializable object: the large category's position, code and name
 * plus a list of small categories, each with its own position, code and name strings.
 */
package com.lanvalor.wuCheHFD_shipper.home.send_goods.goods;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectGoodsBean implements Serializable {

    //大分类位置、编码、名称（逗号分隔）
    private String goodsType;
    private String goodsTypeCode;
    private String goodsTypeName;
    /**
     * ArrayList, unlike the List interface, is Serializable, so the declared type keeps the object
     * serializable; the setter demands the same type while the getter hands back a List.
     */
    private ArrayList<SmallType> smallTypes;

    /**
     * goodsType is write-only here: no getter exposes it.
     */
    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsTypeCode() {
        return goodsTypeCode;
    }

    public void setGoodsTypeCode(String goodsTypeCode) {
        this.goodsTypeCode = goodsTypeCode;
    }

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }

    public List<SmallType> getSmallTypes() {
        return smallTypes;
    }

    public void setSmallTypes(ArrayList<SmallType> smallTypes) {
        this.smallTypes = smallTypes;
    }

    public static class SmallType implements Serializable {
        private String smallType;
        private String smallTypeCode;
        private String smallTypeName;

        /**
         * SmallType values are set only in this constructor and have no setters; smallType itself
         * has no getter.
         */
        public SmallType(String smallType, String smallTypeCode, String smallTypeName) {
            this.smallType = smallType;
            this.smallTypeCode = smallTypeCode;
            this.smallTypeName = smallTypeName;
        }

        public String getSmallTypeCode() {
            return smallTypeCode;
        }

        public String getSmallTypeName() {
            return smallTypeName;
        }
    }
}

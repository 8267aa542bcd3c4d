/*
 * Holds one good's full record as plain data: GoodDetailResponse wraps a single Good, and each
 * Good carries a list of GoodSku entries, so a reader goes from the response to the good to its
 * SKUs. No method computes or checks anything. Each accessor reads or writes one field, and the
 * only other behaviour is toString, which nests so that printing the response prints the good and
 * every SKU. Good and GoodSku are static nested types that implement Serializable, so they can be
 * passed and stored apart from the wrapper that holds them.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Adds one Good to whatever BaseResponse carries; the good is reached only through getData and
 * setData.
 */
public class GoodDetailResponse extends BaseResponse {
    /**
     * Null on a new instance, since no constructor or initializer sets it, so every reader of
     * getData must allow for null.
     */
    private Good data;


    /**
     * Returns the stored Good itself, not a copy, so edits made through its setters change what
     * this response holds.
     */
    public Good getData() {
        return data;
    }

    /**
     * Keeps the given reference as is: passing null clears the good, and a Good shared by two
     * responses changes for both when either side edits it.
     */
    public void setData(Good data) {
        this.data = data;
    }

    /**
     * Prints under the label GoodDetailModel rather than the class name. A null data prints as
     * data=null; otherwise Good.toString runs and prints every SKU in turn, so the line grows with
     * the SKU count.
     */
    @Override
    public String toString() {
        return "GoodDetailModel{" +
                "data=" + data +
                '}';
    }

    /**
     * Static, so a Good holds no hidden reference to an enclosing GoodDetailResponse and can exist
     * or be serialized alone. Serializing a Good succeeds only if every field value at that moment
     * is serializable: the strings and boxed numbers are, and so is GoodSku, but the concrete
     * skuList class and whatever object sits in type must be too. With no serialVersionUID
     * declared, the runtime derives one from the class shape, so adding or removing a field
     * changes it.
     */
    public static class Good implements Serializable {
        private String albumPicUrls;
        private String albumPics;
        private String barcode;
        /**
         * A boxed Long, unlike the int status fields: it reads null when never set, and unboxing
         * it into a long then throws NullPointerException.
         */
        private Long companyId;
        private String companyName;
        /**
         * A primitive int, so an unset value reads 0 and cannot be told apart from a stored 0. The
         * same holds for goodType, newStatus, previewStatus, publishStatus, recommandStatus, sort
         * and verifyStatus.
         */
        private int deleteStatus;
        private String description;
        private String detailDesc;
        private String detailHtml;
        private String detailMobileHtml;
        private String detailTitle;
        private int goodType;
        /**
         * A boxed Long that may be null; compare two ids with equals, since == on Long compares
         * object identity and matches reliably only for small cached values.
         */
        private Long id;
        private String keywords;
        private Long merchantId;
        private String merchantIntro;
        private String merchantName;
        private String merchantPic;
        private String name;
        private int newStatus;
        private String note;
        /**
         * originalPrice and price are both Double and nothing here relates them, so either may be
         * null, and originalPrice may sit above or below price.
         */
        private Double originalPrice;
        private String pic;
        private String picUrl;
        private int previewStatus;
        private Double price;
        private Long productCategoryId;
        private String productCategoryName;
        private String productSn;
        private int publishStatus;
        private int recommandStatus;
        /**
         * Kept as a String, as is sale in GoodSku; this class never parses it.
         */
        private String sale;
        private String serviceIds;
        /**
         * Null, not an empty list, when never set, so a loop over it must check for null first.
         */
        private List<GoodSku> skuList;
        private int sort;
        private String specification;
        private String subTitle;
        /**
         * Declared as Object, so any value fits; readers must test with instanceof before casting.
         */
        private Object type;
        private String unit;
        private int verifyStatus;

        /**
         * Each getter returns its field directly with no defaulting, so a String or boxed number
         * comes back null when never set.
         */
        public String getAlbumPicUrls() {
            return albumPicUrls;
        }

        public String getAlbumPics() {
            return albumPics;
        }

        public String getBarcode() {
            return barcode;
        }

        public Long getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public int getDeleteStatus() {
            return deleteStatus;
        }

        public String getDescription() {
            return description;
        }

        public String getDetailDesc() {
            return detailDesc;
        }

        public String getDetailHtml() {
            return detailHtml;
        }

        public String getDetailMobileHtml() {
            return detailMobileHtml;
        }

        public String getDetailTitle() {
            return detailTitle;
        }

        public int getGoodType() {
            return goodType;
        }

        public Long getId() {
            return id;
        }

        public String getKeywords() {
            return keywords;
        }

        public Long getMerchantId() {
            return merchantId;
        }

        public String getMerchantIntro() {
            return merchantIntro;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getMerchantPic() {
            return merchantPic;
        }

        public String getName() {
            return name;
        }

        public int getNewStatus() {
            return newStatus;
        }

        public String getNote() {
            return note;
        }

        /**
         * Can return null; assigning the result to a double unboxes it and throws
         * NullPointerException in that case.
         */
        public Double getOriginalPrice() {
            return originalPrice;
        }

        public String getPic() {
            return pic;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public int getPreviewStatus() {
            return previewStatus;
        }

        /**
         * Same null rule as getOriginalPrice: a stored 12.5 unboxes to 12.5, but an unset price
         * throws on unboxing.
         */
        public Double getPrice() {
            return price;
        }

        public Long getProductCategoryId() {
            return productCategoryId;
        }

        public String getProductCategoryName() {
            return productCategoryName;
        }

        public String getProductSn() {
            return productSn;
        }

        public int getPublishStatus() {
            return publishStatus;
        }

        public int getRecommandStatus() {
            return recommandStatus;
        }

        public String getSale() {
            return sale;
        }

        public String getServiceIds() {
            return serviceIds;
        }

        /**
         * Returns the stored list itself, so adding to or removing from the result changes this
         * good's SKUs.
         */
        public List<GoodSku> getSkuList() {
            return skuList;
        }

        public int getSort() {
            return sort;
        }

        public String getSpecification() {
            return specification;
        }

        public String getSubTitle() {
            return subTitle;
        }

        /**
         * Returns Object; the cast a caller needs depends on what was passed to setType, and this
         * class keeps no record of that type.
         */
        public Object getType() {
            return type;
        }

        public String getUnit() {
            return unit;
        }

        public int getVerifyStatus() {
            return verifyStatus;
        }

        /**
         * Each setter stores its argument with no checks, so null, negative or empty values are
         * kept as given.
         */
        public void setAlbumPicUrls(String albumPicUrls) {
            this.albumPicUrls = albumPicUrls;
        }

        public void setAlbumPics(String albumPics) {
            this.albumPics = albumPics;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public void setCompanyId(Long companyId) {
            this.companyId = companyId;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setDeleteStatus(int deleteStatus) {
            this.deleteStatus = deleteStatus;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDetailDesc(String detailDesc) {
            this.detailDesc = detailDesc;
        }

        public void setDetailHtml(String detailHtml) {
            this.detailHtml = detailHtml;
        }

        public void setDetailMobileHtml(String detailMobileHtml) {
            this.detailMobileHtml = detailMobileHtml;
        }

        public void setDetailTitle(String detailTitle) {
            this.detailTitle = detailTitle;
        }

        public void setGoodType(int goodType) {
            this.goodType = goodType;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public void setMerchantId(Long merchantId) {
            this.merchantId = merchantId;
        }

        public void setMerchantIntro(String merchantIntro) {
            this.merchantIntro = merchantIntro;
        }

        public void setMerchantName(String merchantName) {
            this.merchantName = merchantName;
        }

        public void setMerchantPic(String merchantPic) {
            this.merchantPic = merchantPic;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNewStatus(int newStatus) {
            this.newStatus = newStatus;
        }

        public void setNote(String note) {
            this.note = note;
        }

        /**
         * Accepts null, which later makes unboxing getOriginalPrice throw.
         */
        public void setOriginalPrice(Double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public void setPreviewStatus(int previewStatus) {
            this.previewStatus = previewStatus;
        }

        /**
         * Not checked against originalPrice or any SKU price; the good's price and each GoodSku
         * price are set independently.
         */
        public void setPrice(Double price) {
            this.price = price;
        }

        public void setProductCategoryId(Long productCategoryId) {
            this.productCategoryId = productCategoryId;
        }

        public void setProductCategoryName(String productCategoryName) {
            this.productCategoryName = productCategoryName;
        }

        public void setProductSn(String productSn) {
            this.productSn = productSn;
        }

        public void setPublishStatus(int publishStatus) {
            this.publishStatus = publishStatus;
        }

        public void setRecommandStatus(int recommandStatus) {
            this.recommandStatus = recommandStatus;
        }

        public void setSale(String sale) {
            this.sale = sale;
        }

        public void setServiceIds(String serviceIds) {
            this.serviceIds = serviceIds;
        }

        /**
         * Keeps the caller's list object, so changes the caller later makes to that list show
         * through getSkuList; a null argument brings back the unset case.
         */
        public void setSkuList(List<GoodSku> skuList) {
            this.skuList = skuList;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setSpecification(String specification) {
            this.specification = specification;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        /**
         * Any object is accepted, including one that does not implement Serializable, and
         * serializing this Good then fails with NotSerializableException.
         */
        public void setType(Object type) {
            this.type = type;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setVerifyStatus(int verifyStatus) {
            this.verifyStatus = verifyStatus;
        }

        /**
         * Prints under the label DataBean, the same label LineItem and UserItem use, so a logged
         * DataBean{ line can be told apart only by its fields. Fields come out in an order of
         * their own, not declaration order. Strings are wrapped in single quotes and numbers are
         * not, so a null name prints name='null' while a null price prints price=null. skuList
         * prints through List.toString, which calls each GoodSku's toString.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "id=" + id +
                    ", productCategoryId=" + productCategoryId +
                    ", companyId=" + companyId +
                    ", companyName='" + companyName + '\'' +
                    ", merchantId=" + merchantId +
                    ", merchantName='" + merchantName + '\'' +
                    ", merchantPic='" + merchantPic + '\'' +
                    ", merchantIntro='" + merchantIntro + '\'' +
                    ", name='" + name + '\'' +
                    ", barcode='" + barcode + '\'' +
                    ", goodType=" + goodType +
                    ", pic='" + pic + '\'' +
                    ", picUrl='" + picUrl + '\'' +
                    ", type=" + type +
                    ", productSn='" + productSn + '\'' +
                    ", deleteStatus=" + deleteStatus +
                    ", publishStatus=" + publishStatus +
                    ", newStatus=" + newStatus +
                    ", recommandStatus=" + recommandStatus +
                    ", verifyStatus=" + verifyStatus +
                    ", sort=" + sort +
                    ", sale='" + sale + '\'' +
                    ", price=" + price +
                    ", subTitle='" + subTitle + '\'' +
                    ", description='" + description + '\'' +
                    ", originalPrice=" + originalPrice +
                    ", unit='" + unit + '\'' +
                    ", specification='" + specification + '\'' +
                    ", previewStatus=" + previewStatus +
                    ", serviceIds='" + serviceIds + '\'' +
                    ", keywords='" + keywords + '\'' +
                    ", note='" + note + '\'' +
                    ", albumPics='" + albumPics + '\'' +
                    ", albumPicUrls='" + albumPicUrls + '\'' +
                    ", detailTitle='" + detailTitle + '\'' +
                    ", detailDesc='" + detailDesc + '\'' +
                    ", detailHtml='" + detailHtml + '\'' +
                    ", detailMobileHtml='" + detailMobileHtml + '\'' +
                    ", productCategoryName='" + productCategoryName + '\'' +
                    ", skuList=" + skuList +
                    '}';
        }

        /**
         * Static and Serializable; every field is a boxed number, an int or a String, so a GoodSku
         * serializes with no further conditions, though its derived serialVersionUID changes with
         * any field change.
         */
        public static class GoodSku implements Serializable {
            private Double feight;
            private Long id;
            private Long merchantId;
            private Double moq;
            /**
             * nonStock is a Double while stock is an int: an unset nonStock reads null but an
             * unset stock reads 0, so the two cannot be tested for absence the same way.
             */
            private Double nonStock;
            private Double platformPrice;
            private Double price;
            private Double priceFive;
            private Double priceFour;
            /**
             * priceOne through priceFive are five separate fields, and any of them may be null
             * independently of price; no order between them is enforced.
             */
            private Double priceOne;
            private Double priceThree;
            private Double priceTwo;
            private Long productId;
            /**
             * rate, stock and uomDefault are ints and read 0 when never set.
             */
            private int rate;
            private String sale;
            private Double servicePrice;
            private String skuCode;
            private String specification;
            private int stock;
            private Double supplyPrice;
            private String unit;
            private int uomDefault;
            private Long userSkuId;

            /**
             * Getters return fields directly; the Double and Long ones can be null and throw
             * NullPointerException when unboxed.
             */
            public Double getFeight() {
                return feight;
            }

            public Long getId() {
                return id;
            }

            public Long getMerchantId() {
                return merchantId;
            }

            public Double getMoq() {
                return moq;
            }

            public Double getNonStock() {
                return nonStock;
            }

            public Double getPlatformPrice() {
                return platformPrice;
            }

            public Double getPrice() {
                return price;
            }

            public Double getPriceFive() {
                return priceFive;
            }

            public Double getPriceFour() {
                return priceFour;
            }

            public Double getPriceOne() {
                return priceOne;
            }

            public Double getPriceThree() {
                return priceThree;
            }

            public Double getPriceTwo() {
                return priceTwo;
            }

            public Long getProductId() {
                return productId;
            }

            public int getRate() {
                return rate;
            }

            public String getSale() {
                return sale;
            }

            public Double getServicePrice() {
                return servicePrice;
            }

            public String getSkuCode() {
                return skuCode;
            }

            public String getSpecification() {
                return specification;
            }

            /**
             * Never null, being an int; 0 means either a stored zero or a value never set.
             */
            public int getStock() {
                return stock;
            }

            public Double getSupplyPrice() {
                return supplyPrice;
            }

            public String getUnit() {
                return unit;
            }

            public int getUomDefault() {
                return uomDefault;
            }

            public Long getUserSkuId() {
                return userSkuId;
            }

            /**
             * Setters store values as given; nothing checks that stock is non-negative or that
             * priceOne to priceFive agree with price.
             */
            public void setFeight(Double feight) {
                this.feight = feight;
            }

            public void setId(Long id) {
                this.id = id;
            }

            public void setMerchantId(Long merchantId) {
                this.merchantId = merchantId;
            }

            public void setMoq(Double moq) {
                this.moq = moq;
            }

            public void setNonStock(Double nonStock) {
                this.nonStock = nonStock;
            }

            public void setPlatformPrice(Double platformPrice) {
                this.platformPrice = platformPrice;
            }

            public void setPrice(Double price) {
                this.price = price;
            }

            public void setPriceFive(Double priceFive) {
                this.priceFive = priceFive;
            }

            public void setPriceFour(Double priceFour) {
                this.priceFour = priceFour;
            }

            public void setPriceOne(Double priceOne) {
                this.priceOne = priceOne;
            }

            public void setPriceThree(Double priceThree) {
                this.priceThree = priceThree;
            }

            public void setPriceTwo(Double priceTwo) {
                this.priceTwo = priceTwo;
            }

            public void setProductId(Long productId) {
                this.productId = productId;
            }

            public void setRate(int rate) {
                this.rate = rate;
            }

            public void setSale(String sale) {
                this.sale = sale;
            }

            public void setServicePrice(Double servicePrice) {
                this.servicePrice = servicePrice;
            }

            public void setSkuCode(String skuCode) {
                this.skuCode = skuCode;
            }

            public void setSpecification(String specification) {
                this.specification = specification;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public void setSupplyPrice(Double supplyPrice) {
                this.supplyPrice = supplyPrice;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setUomDefault(int uomDefault) {
                this.uomDefault = uomDefault;
            }

            public void setUserSkuId(Long userSkuId) {
                this.userSkuId = userSkuId;
            }

            /**
             * Prints under the label SkuListBean, with numbers bare and Strings in single quotes.
             * For a SKU with only id 7 set, the output begins SkuListBean{id=7, userSkuId=null,
             * prints skuCode='null', and shows rate=0 and stock=0 for the ints.
             */
            @Override
            public String toString() {
                return "SkuListBean{" +
                        "id=" + id +
                        ", userSkuId=" + userSkuId +
                        ", productId=" + productId +
                        ", merchantId=" + merchantId +
                        ", skuCode='" + skuCode + '\'' +
                        ", price=" + price +
                        ", feight=" + feight +
                        ", supplyPrice=" + supplyPrice +
                        ", servicePrice=" + servicePrice +
                        ", platformPrice=" + platformPrice +
                        ", priceOne=" + priceOne +
                        ", priceTwo=" + priceTwo +
                        ", priceThree=" + priceThree +
                        ", priceFour=" + priceFour +
                        ", priceFive=" + priceFive +
                        ", sale='" + sale + '\'' +
                        ", rate=" + rate +
                        ", unit='" + unit + '\'' +
                        ", specification='" + specification + '\'' +
                        ", uomDefault=" + uomDefault +
                        ", stock=" + stock +
                        ", nonStock=" + nonStock +
                        ", moq=" + moq +
                        '}';
            }
        }
    }
}

/*
 * Models a three-level product listing: the response carries one ProductListData, which names a
 * first category and holds a list of ProductItem records, each holding its own list of SkuItem
 * records. Every setter stores what it is given and every getter returns it unchanged. Callers
 * reach a SKU by walking getData, getProductList and getSkuList, and each may return null when
 * that level was never set. Nothing here validates, copies or computes a value. Each toString
 * prints the level below through the child's toString.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Adds one data field to BaseResponse; unlike OrderListResponse, the payload here is a single
 * object rather than a list.
 */
public class ProductListResponse extends BaseResponse {
    /**
     * Null until setData is called, so code reading getData().getProductList() must check this
     * level first or it throws NullPointerException.
     */
    private ProductListData data;

    /**
     * Returns the stored object itself, so changes made through it alter this response.
     */
    public ProductListData getData() {
        return data;
    }

    public void setData(ProductListData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Log lines from this class start with ProductCategoryModel{ followed by the data object's
        // toString, or null when unset.
        return "ProductCategoryModel{" +
                "data=" + data +
                '}';
    }

    /**
     * Static nested and Serializable with no serialVersionUID, so the JVM derives one from the
     * class shape and changing fields makes earlier serialized instances fail to read back.
     * Serializing it also serializes the product list, so the list instance itself must be
     * serializable.
     */
    public static class ProductListData implements Serializable {
        /**
         * A single String for the whole listing, set independently of each product's
         * productCategoryName.
         */
        private String firstCategory;
        /**
         * Held by reference: setProductList keeps the caller's list and getProductList returns it
         * unchanged, so adding or removing items through either side changes what every holder
         * sees.
         */
        private List<ProductItem> productList;

        public String getFirstCategory() {
            return firstCategory;
        }

        public List<ProductItem> getProductList() {
            return productList;
        }

        public void setFirstCategory(String firstCategory) {
            this.firstCategory = firstCategory;
        }

        /**
         * Passing null clears the product list, and toString then prints productList=null.
         */
        public void setProductList(List<ProductItem> productList) {
            this.productList = productList;
        }

        @Override
        public String toString() {
            // Printed with the label DataBean, the same label OrderItem uses, so log lines from
            // the two are not told apart by label alone.
            return "DataBean{" +
                    "firstCategory='" + firstCategory + '\'' +
                    ", productList=" + productList +
                    '}';
        }

        /**
         * One product with its SKUs. The int status and type fields default to 0 when never set,
         * so 0 cannot be told apart from an absent value. The Long, Double and String fields
         * default to null.
         */
        public static class ProductItem implements Serializable {
            private String albumPicUrls;
            private String albumPics;
            private String barcode;
            private Long companyId;
            /**
             * deleteStatus, newStatus, previewStatus, publishStatus, recommandStatus and
             * verifyStatus are separate ints; nothing here ties them together or limits their
             * range.
             */
            private int deleteStatus;
            private String description;
            private String detailDesc;
            private String detailHtml;
            private String detailMobileHtml;
            private String detailTitle;
            /**
             * goodType also appears on each SkuItem; the two are stored separately and nothing
             * keeps them equal.
             */
            private int goodType;
            private Long id;
            private String keywords;
            private Long merchantId;
            private String merchantName;
            private String name;
            private int newStatus;
            private String note;
            /**
             * originalPrice and price are boxed Double, so unboxing either into a double throws
             * NullPointerException when the value was never set.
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
             * sale is a String that is neither parsed nor checked here.
             */
            private String sale;
            private Long serviceIds;
            /**
             * Null until set; it serializes with this item only when the list instance given to
             * setSkuList is itself serializable.
             */
            private List<SkuItem> skuList;
            /**
             * No method here sorts productList or skuList by this value.
             */
            private int sort;
            private String specification;
            private String subTitle;
            private String unit;
            private int verifyStatus;

            /**
             * albumPics and albumPicUrls are returned exactly as stored, with no parsing.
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

            /**
             * Returns null rather than 0 when the value was never set, since the field is a Long.
             */
            public Long getCompanyId() {
                return companyId;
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

            /**
             * detailHtml and detailMobileHtml are raw strings; this class neither escapes nor
             * checks their content.
             */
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

            /**
             * id is a Long that may be null, and comparing two returned ids with == compares
             * object references rather than values.
             */
            public Long getId() {
                return id;
            }

            public String getKeywords() {
                return keywords;
            }

            public Long getMerchantId() {
                return merchantId;
            }

            public String getMerchantName() {
                return merchantName;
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

            public Double getPrice() {
                return price;
            }

            public Long getProductCategoryId() {
                return productCategoryId;
            }

            /**
             * productCategoryName sits alongside productCategoryId; the two are set separately and
             * nothing checks that they match.
             */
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

            public Long getServiceIds() {
                return serviceIds;
            }

            /**
             * Returns the stored list itself, not a copy, so callers that modify it change this
             * item.
             */
            public List<SkuItem> getSkuList() {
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

            public String getUnit() {
                return unit;
            }

            /**
             * Returns 0 both for an explicit 0 and for a field that was never set.
             */
            public int getVerifyStatus() {
                return verifyStatus;
            }

            /**
             * Setters store the given value directly with no null check or validation, so a null
             * passed here clears the field.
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

            /**
             * id may be set to null; toString then prints id=null at the start of its output.
             */
            public void setId(Long id) {
                this.id = id;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public void setMerchantId(Long merchantId) {
                this.merchantId = merchantId;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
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
             * Accepts null, which later makes getOriginalPrice return null.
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
             * Price values are stored as given, with no rounding or scale applied.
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

            public void setServiceIds(Long serviceIds) {
                this.serviceIds = serviceIds;
            }

            /**
             * Stores the caller's list reference, so a later change to that list from outside
             * shows up through getSkuList.
             */
            public void setSkuList(List<SkuItem> skuList) {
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

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setVerifyStatus(int verifyStatus) {
                this.verifyStatus = verifyStatus;
            }

            @Override
            public String toString() {
                // Label is ProductListBean. Strings are wrapped in single quotes, while numbers
                // and the SKU list are not. A null String prints as 'null' inside the quotes.
                return "ProductListBean{" +
                        "id=" + id +
                        ", productCategoryId=" + productCategoryId +
                        ", merchantId=" + merchantId +
                        ", merchantName='" + merchantName + '\'' +
                        ", companyId=" + companyId +
                        ", name='" + name + '\'' +
                        ", barcode='" + barcode + '\'' +
                        ", goodType=" + goodType +
                        ", pic='" + pic + '\'' +
                        ", picUrl='" + picUrl + '\'' +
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
                        ", serviceIds=" + serviceIds +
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
             * One SKU of a product, static and Serializable like its parents. It repeats several
             * ProductItem field names (merchantId, merchantName, goodType, name, pic, picUrl,
             * specification, unit, sale, price). Each is stored on its own, with nothing keeping
             * the two levels equal.
             */
            public static class SkuItem implements Serializable {
                /**
                 * feight and moq are boxed Double and may be null; unboxing them throws
                 * NullPointerException.
                 */
                private Double feight;
                private int goodType;
                private Long id;
                private Long merchantId;
                private String merchantName;
                private Double moq;
                private String name;
                private String pic;
                private String picUrl;
                /**
                 * platformPrice, price, priceOne through priceFive, servicePrice and supplyPrice
                 * are independent Double fields; no method derives one from another or checks
                 * their order.
                 */
                private Double platformPrice;
                private Double price;
                private Double priceFive;
                private Double priceFour;
                private Double priceOne;
                private Double priceThree;
                private Double priceTwo;
                private Long productId;
                /**
                 * rate and uomDefault are int and read 0 when never set.
                 */
                private int rate;
                private String sale;
                private Double servicePrice;
                private String skuCode;
                private String specification;
                /**
                 * stock is a String, so it is neither parsed nor range-checked here.
                 */
                private String stock;
                private Double supplyPrice;
                private String unit;
                private int uomDefault;

                public Double getFeight() {
                    return feight;
                }

                public int getGoodType() {
                    return goodType;
                }

                /**
                 * Returns null when unset; like ProductItem's id, this Long is compared by
                 * reference if == is used.
                 */
                public Long getId() {
                    return id;
                }

                public Long getMerchantId() {
                    return merchantId;
                }

                public String getMerchantName() {
                    return merchantName;
                }

                public Double getMoq() {
                    return moq;
                }

                public String getName() {
                    return name;
                }

                public String getPic() {
                    return pic;
                }

                public String getPicUrl() {
                    return picUrl;
                }

                /**
                 * Returns null when unset, like every Double getter in this class.
                 */
                public Double getPlatformPrice() {
                    return platformPrice;
                }

                public Double getPrice() {
                    return price;
                }

                /**
                 * The priceFive to priceTwo getters appear in alphabetical order, while toString
                 * prints them as One, Two, Three, Four, Five.
                 */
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

                /**
                 * productId is a Long set independently; nothing here ties it to a ProductItem's
                 * id.
                 */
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
                 * Returns the text exactly as stored; a caller needing a number must parse it and
                 * handle a null or non-numeric value.
                 */
                public String getStock() {
                    return stock;
                }

                public Double getSupplyPrice() {
                    return supplyPrice;
                }

                public String getUnit() {
                    return unit;
                }

                /**
                 * Returns 0 when never set.
                 */
                public int getUomDefault() {
                    return uomDefault;
                }

                /**
                 * Stores the value as given, including null; the same holds for every setter
                 * below.
                 */
                public void setFeight(Double feight) {
                    this.feight = feight;
                }

                public void setGoodType(int goodType) {
                    this.goodType = goodType;
                }

                public void setId(Long id) {
                    this.id = id;
                }

                public void setMerchantId(Long merchantId) {
                    this.merchantId = merchantId;
                }

                public void setMerchantName(String merchantName) {
                    this.merchantName = merchantName;
                }

                public void setMoq(Double moq) {
                    this.moq = moq;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public void setPicUrl(String picUrl) {
                    this.picUrl = picUrl;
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

                public void setStock(String stock) {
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

                @Override
                public String toString() {
                    // Label is SkuListBean. Prices, ids and ints print unquoted, Strings print in
                    // single quotes, and null prints as null.
                    return "SkuListBean{" +
                            "id=" + id +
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
                            ", stock='" + stock + '\'' +
                            ", merchantName='" + merchantName + '\'' +
                            ", name='" + name + '\'' +
                            ", pic='" + pic + '\'' +
                            ", picUrl='" + picUrl + '\'' +
                            ", goodType=" + goodType +
                            ", moq=" + moq +
                            '}';
                }
            }
        }
    }
}

/*
 * Holds one page of merchant goods as a tree of nested static data holders under a BaseResponse
 * subclass. MerchantGoodResponse carries one MerchantGoodPage in data. The page carries paging
 * counters and a records list of MerchantGoodItem, and each item carries a skuList of GoodSku.
 * None of the classes has logic beyond storing and returning fields, so nothing keeps counters
 * such as total, size and pages consistent with the real list lengths. The toString methods chain
 * from the response down through page, item and sku into one nested text dump, and fields can be
 * set or read in any order.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class MerchantGoodResponse extends BaseResponse {

    /**
     * Null until setData is called. getData returns this same reference, so callers must handle
     * null, and any change they make through the returned page is seen by every other holder of
     * this response.
     */
    private MerchantGoodPage data;

    public MerchantGoodPage getData() {
        return data;
    }

    public void setData(MerchantGoodPage data) {
        this.data = data;
    }

    /**
     * Prints under the label MerchantGoodModel, not the class name, so search logs for that text.
     * A null data prints as data=null because string concatenation turns null into the word null;
     * otherwise the page's own toString is inlined here.
     */
    @Override
    public String toString() {
        return "MerchantGoodModel{" +
                "data=" + data +
                '}';
    }

    /**
     * Static nested class, so it can be created without a response instance, as new
     * MerchantGoodResponse.MerchantGoodPage(). It implements Serializable but declares no
     * serialVersionUID, so the JVM computes one from the class shape. Adding, removing or retyping
     * a field changes that id, and pages serialized before the change then fail to read back.
     */
    public static class MerchantGoodPage implements Serializable{
        /**
         * countId and maxLimit are typed Object and orders is List<?>, so any value may be stored
         * in them. Java serialization of the page succeeds only if the runtime values held there
         * are serializable too; otherwise writeObject throws NotSerializableException.
         */
        private Object countId;
        /**
         * The primitive int and boolean counters default to 0 and false when never set. A page
         * made by the no-argument constructor therefore reports current 0, pages 0, size 0 and
         * total 0, and callers cannot tell an unset counter from a real zero.
         */
        private int current;
        private boolean hitCount;
        private Object maxLimit;
        private boolean optimizeCountSql;
        private List<?> orders;
        private int pages;
        /**
         * Null until setRecords is called. Neither accessor copies the list, so the list object is
         * shared between whoever set it and whoever reads it.
         */
        private List<MerchantGoodItem> records;
        private boolean searchCount;
        private int size;
        private int total;

        public Object getCountId() {
            return countId;
        }

        public int getCurrent() {
            return current;
        }

        public Object getMaxLimit() {
            return maxLimit;
        }

        /**
         * Returns a wildcard list, so callers can read its elements only as Object and cannot add
         * anything but null without a cast.
         */
        public List<?> getOrders() {
            return orders;
        }

        public int getPages() {
            return pages;
        }

        /**
         * Returns the stored list itself, which may be null. Iterating it without a null check
         * throws NullPointerException on a page whose records were never set.
         */
        public List<MerchantGoodItem> getRecords() {
            return records;
        }

        public int getSize() {
            return size;
        }

        /**
         * total, size, pages and current are independent stored values, and pages is not computed
         * from the others. For example, total 25 with size 10 reports pages 3 only if 3 was stored
         * through setPages.
         */
        public int getTotal() {
            return total;
        }

        public boolean isHitCount() {
            return hitCount;
        }

        public boolean isOptimizeCountSql() {
            return optimizeCountSql;
        }

        public boolean isSearchCount() {
            return searchCount;
        }

        public void setCountId(Object countId) {
            this.countId = countId;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setHitCount(boolean hitCount) {
            this.hitCount = hitCount;
        }

        public void setMaxLimit(Object maxLimit) {
            this.maxLimit = maxLimit;
        }

        public void setOptimizeCountSql(boolean optimizeCountSql) {
            this.optimizeCountSql = optimizeCountSql;
        }

        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Stores the caller's list reference directly, so later adds or removes on that list
         * change what getRecords returns.
         */
        public void setRecords(List<MerchantGoodItem> records) {
            this.records = records;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Prints under the label DataBean. Concatenating records calls the list's own toString,
         * which for the standard JDK lists calls each MerchantGoodItem.toString and, through it,
         * each GoodSku.toString. The output therefore grows with every item and sku on the page.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "total=" + total +
                    ", size=" + size +
                    ", current=" + current +
                    ", optimizeCountSql=" + optimizeCountSql +
                    ", hitCount=" + hitCount +
                    ", countId=" + countId +
                    ", maxLimit=" + maxLimit +
                    ", searchCount=" + searchCount +
                    ", pages=" + pages +
                    ", records=" + records +
                    ", orders=" + orders +
                    '}';
        }

        /**
         * One good in the page's records: ids, company and merchant details, display text,
         * pictures, status flags, prices, unit data and its skuList. Like the page, it is a static
         * Serializable class without a serialVersionUID, so the same rule on field changes
         * applies. The skuList it holds must also be serializable at runtime.
         */
        public static class MerchantGoodItem implements Serializable{
            /**
             * The Long and Double wrapper fields start as null, while the int fields start at 0.
             * The getters return these values unchanged, so assigning getId() to a long or
             * getPrice() to a double throws NullPointerException when the value was never set.
             */
            private Long id;
            private Long productCategoryId;
            private Long companyId;
            private String companyName;
            private Long merchantId;
            private String merchantName;
            private String merchantPic;
            private String merchantIntro;
            private String name;
            private String barcode;
            private int goodType;
            private String pic;
            private String picUrl;
            private String type;
            private String productSn;
            /**
             * deleteStatus, publishStatus, newStatus, recommandStatus, verifyStatus and
             * previewStatus are plain ints with no range check or named constants. Any integer is
             * accepted, and an unset flag reads as 0.
             */
            private int deleteStatus;
            private int publishStatus;
            private int newStatus;
            private int recommandStatus;
            private int verifyStatus;
            private String sort;
            private int sale;
            /**
             * price and originalPrice hold binary floating-point values, so sums can drift: for
             * example, 0.1 plus 0.2 gives 0.30000000000000004. Rounding matters if callers total
             * or compare prices directly.
             */
            private Double price;
            private String subTitle;
            private String description;
            private Double originalPrice;
            private String unit;
            private String specification;
            private int previewStatus;
            private String serviceIds;
            private String keywords;
            private String note;
            private String albumPics;
            private String albumPicUrls;
            private String detailTitle;
            private String detailDesc;
            private String detailHtml;
            private String detailMobileHtml;
            private String productCategoryName;
            private int sendType;
            /**
             * Null until setSkuList is called. getSkuList and setSkuList share this list by
             * reference, the same way the page shares records.
             */
            private List<GoodSku> skuList;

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

            public int getSale() {
                return sale;
            }

            public int getSendType() {
                return sendType;
            }

            public String getServiceIds() {
                return serviceIds;
            }

            /**
             * Returns the stored list or null, so callers walking an item's skus must check for
             * null before iterating.
             */
            public List<GoodSku> getSkuList() {
                return skuList;
            }

            public String getSort() {
                return sort;
            }

            public String getSpecification() {
                return specification;
            }

            public String getSubTitle() {
                return subTitle;
            }

            public String getType() {
                return type;
            }

            public String getUnit() {
                return unit;
            }

            public int getVerifyStatus() {
                return verifyStatus;
            }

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

            public void setSale(int sale) {
                this.sale = sale;
            }

            public void setSendType(int sendType) {
                this.sendType = sendType;
            }

            public void setServiceIds(String serviceIds) {
                this.serviceIds = serviceIds;
            }

            /**
             * Keeps the given list reference itself, so the caller's later changes to that list
             * show up in this item and in its toString.
             */
            public void setSkuList(List<GoodSku> skuList) {
                this.skuList = skuList;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public void setSpecification(String specification) {
                this.specification = specification;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setVerifyStatus(int verifyStatus) {
                this.verifyStatus = verifyStatus;
            }

            /**
             * Prints under the label RecordsBean. String fields are wrapped in single quotes, so
             * an unset one prints as 'null' inside the quotes, while the ints and wrappers print
             * bare. The skuList part expands into each GoodSku's SkuListBean text.
             */
            @Override
            public String toString() {
                return "RecordsBean{" +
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
                        ", type='" + type + '\'' +
                        ", productSn='" + productSn + '\'' +
                        ", deleteStatus=" + deleteStatus +
                        ", publishStatus=" + publishStatus +
                        ", newStatus=" + newStatus +
                        ", recommandStatus=" + recommandStatus +
                        ", verifyStatus=" + verifyStatus +
                        ", sort='" + sort + '\'' +
                        ", sale=" + sale +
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
                        ", sendType=" + sendType +
                        ", skuList=" + skuList +
                        '}';
            }

            /**
             * One sku of an item: its ids, sku code, a group of Double price fields, sale and rate
             * counts, unit and specification text, uomDefault and stock quantities. It is a static
             * Serializable class without a serialVersionUID and stores each value as given, with
             * no validation. The item's skuList holds these objects.
             */
            public static class GoodSku implements Serializable{
                private Long id;
                private Long productId;
                private Long merchantId;
                private String skuCode;
                private Double price;
                /**
                 * All Double fields in this class start as null, and each getter returns the
                 * wrapper unchanged. Arithmetic such as getPrice() plus getFeight() auto-unboxes
                 * and throws NullPointerException if either value was never set.
                 */
                private Double feight;
                private Double supplyPrice;
                private Double servicePrice;
                private Double platformPrice;
                /**
                 * priceOne through priceFive are separate fields, not an array, so each has its
                 * own getter, setter and toString entry. None of them is derived from price.
                 */
                private Double priceOne;
                private Double priceTwo;
                private Double priceThree;
                private Double priceFour;
                private Double priceFive;
                /**
                 * sale and rate are ints and read 0 when never set, so a zero here may mean unset
                 * rather than a stored value.
                 */
                private int sale;
                private int rate;
                private String unit;
                private String specification;
                private int uomDefault;
                /**
                 * stock and nonStock are Double, so they can hold fractional quantities such as
                 * 2.5. Both start null, and getStock() minus getNonStock() throws
                 * NullPointerException when either was never set.
                 */
                private Double stock;
                private Double nonStock;

                public Double getFeight() {
                    return feight;
                }

                public Long getId() {
                    return id;
                }

                public Long getMerchantId() {
                    return merchantId;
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

                public int getSale() {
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

                public Double getStock() {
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

                public void setFeight(Double feight) {
                    this.feight = feight;
                }

                public void setId(Long id) {
                    this.id = id;
                }

                public void setMerchantId(Long merchantId) {
                    this.merchantId = merchantId;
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

                public void setSale(int sale) {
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

                public void setStock(Double stock) {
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

                /**
                 * Prints under the label SkuListBean, which is the text that appears inside an
                 * item's skuList entry when the item prints. Only skuCode, unit and specification
                 * are quoted; every other field prints bare, and an unset wrapper shows as null.
                 */
                @Override
                public String toString() {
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
                            ", sale=" + sale +
                            ", rate=" + rate +
                            ", unit='" + unit + '\'' +
                            ", specification='" + specification + '\'' +
                            ", uomDefault=" + uomDefault +
                            ", stock=" + stock +
                            ", nonStock=" + nonStock +
                            '}';
                }
            }
        }
    }
}

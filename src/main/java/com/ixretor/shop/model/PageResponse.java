/*
 * Models a paged product listing in three nested levels: the response holds one PageInfo, PageInfo
 * holds counters and flags plus a records list of ProductItem, and each ProductItem holds a
 * skuList of SkuInfo entries. A caller reaches the data by walking getData, then getRecords, then
 * getSkuList, with a null check at each step, because every reference starts null and no accessor
 * substitutes a default. Every class only stores and returns what it is given; none computes,
 * validates or copies a value. All four classes implement Serializable, so a whole page can go
 * through Java serialization as long as the runtime contents of its Object and wildcard-list
 * fields are serializable too.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Declares Serializable itself; whether state inherited from BaseResponse is written out depends
 * on that class, not on this one.
 */
public class PageResponse extends BaseResponse implements Serializable {

    /**
     * The single page object; it is null when unfilled, so getData().getRecords() throws
     * NullPointerException unless this is checked first.
     */
    private PageInfo data;

    public PageInfo getData() {
        return data;
    }

    public void setData(PageInfo data) {
        this.data = data;
    }

    /**
     * Groups several int and boolean fields with the records list, but nothing here ties the
     * counters to the list's length: total can read 57 while records holds 10 entries, so code
     * must not assume they agree.
     */
    public static class PageInfo implements Serializable{

        /**
         * countId and maxLimit are typed Object, so they hold whatever value the parser produced,
         * or null; cast only after checking the runtime type.
         */
        private Object countId;
        /**
         * The int fields fall back to 0 when unfilled, so a 0 may mean the value was never
         * supplied rather than an actual zero.
         */
        private int current;
        /**
         * The boolean fields default to false when unfilled, which reads the same as an explicit
         * false.
         */
        private boolean hitCount;
        private Object maxLimit;
        private boolean optimizeCountSql;
        private int pages;
        private int size;
        private int total;
        /**
         * Wildcard element type: elements can be read as Object, but nothing except null can be
         * added through this reference.
         */
        private List<?> orders;
        private boolean searchCount;

        public Object getCountId() {
            return countId;
        }

        /**
         * Returns the stored int directly; there is no bounds check against pages, so a caller
         * that indexes with it must check the range itself.
         */
        public int getCurrent() {
            return current;
        }

        public Object getMaxLimit() {
            return maxLimit;
        }

        /**
         * Returns the same list reference that was set, so changes made through it are visible to
         * every holder of this PageInfo.
         */
        public List<?> getOrders() {
            return orders;
        }

        public int getPages() {
            return pages;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Boolean getters use the is prefix, following the JavaBeans convention for primitive
         * boolean properties.
         */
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

        /**
         * Accepts any int, including negatives; no relation among current, pages, size and total
         * is enforced when one of them changes.
         */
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

        /**
         * Stores the given list as is, so a later change to the caller's list shows through
         * getOrders.
         */
        public void setOrders(List<?> orders) {
            this.orders = orders;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setSearchCount(boolean searchCount) {
            this.searchCount = searchCount;
        }

        public void setSize(int size) {
            this.size = size;
        }

        /**
         * No check against records: setting total to 0 leaves any existing records in place.
         */
        public void setTotal(int total) {
            this.total = total;
        }


        /**
         * Declared after the paging accessors but part of the same object; null when unfilled,
         * otherwise holding ProductItem references in list order.
         */
        private List<ProductItem> records;

        /**
         * Returns the live list, so if it is modifiable, removing an entry here removes it for
         * every other holder of this page.
         */
        public List<ProductItem> getRecords() {
            return records;
        }

        /**
         * Replaces the whole reference and merges nothing with earlier records, so combining two
         * pages means building a combined list first.
         */
        public void setRecords(List<ProductItem> records) {
            this.records = records;
        }

        /**
         * Almost every field is typed Object, so values keep the runtime type the parser chose and
         * need checking before a cast. Only merchantName, pic, picUrl, name and unit are String,
         * id and productCategoryId are Long, and skuList is a typed list.
         */
        public static class ProductItem implements Serializable{

            /**
             * The price-named fields here are Object rather than numeric, so arithmetic needs a
             * runtime type check and conversion first; a null value means the field was not
             * filled.
             */
            private Object activityPrice;
            private Object albumPicUrls;
            private Object albumPics;
            private Object barcode;
            private Object brand;
            private Object companyId;
            private Object companyName;
            private Object ctype;
            private Object deleteStatus;
            private Object description;
            private Object detailDesc;
            private Object detailHtml;
            private Object detailMobileHtml;
            private Object detailTitle;
            /**
             * isSale, isShow and isShowPlatformPrice are Object, so comparing them with == tests
             * identity, not value; use equals after confirming the runtime type.
             */
            private Object goodType;
            private Object isSale;
            private Object isShow;
            private Object isShowPlatformPrice;
            private Object keywords;
            private Object merchantId;
            private Object merchantIntro;
            /**
             * merchantName is a String while merchantId, merchantIntro and merchantPic stay
             * Object, so only the name can be used without a cast.
             */
            private String merchantName;
            private Object merchantPic;
            private Object newStatus;
            private Object note;
            private Object originalPrice;
            /**
             * pic and picUrl are two separate String fields with no link between them; setting one
             * leaves the other unchanged.
             */
            private String pic;
            private String picUrl;
            private Object previewStatus;
            private Object price;
            private Object productCategoryName;
            private Object productSn;
            private Object publishStatus;
            private Object recommandStatus;
            private Object sale;
            private Object sendType;
            private Object serviceIds;
            private Object sort;
            private Object specification;
            private Object subTitle;
            private Object timeSlot;
            private Object type;
            private Object verifyStatus;
            /**
             * Long rather than long, so id is null until filled and unboxing it into a long then
             * throws NullPointerException; productCategoryId behaves the same way.
             */
            private Long id;
            private Long productCategoryId;
            private String name;
            private String unit;
            /**
             * Null until filled, so iterate over it only after a null check.
             */
            private List<SkuInfo> skuList;

            public Object getActivityPrice() {
                return activityPrice;
            }

            public Object getAlbumPicUrls() {
                return albumPicUrls;
            }

            public Object getAlbumPics() {
                return albumPics;
            }

            public Object getBarcode() {
                return barcode;
            }

            public Object getBrand() {
                return brand;
            }

            public Object getCompanyId() {
                return companyId;
            }

            public Object getCompanyName() {
                return companyName;
            }

            public Object getCtype() {
                return ctype;
            }

            public Object getDeleteStatus() {
                return deleteStatus;
            }

            public Object getDescription() {
                return description;
            }

            public Object getDetailDesc() {
                return detailDesc;
            }

            public Object getDetailHtml() {
                return detailHtml;
            }

            public Object getDetailMobileHtml() {
                return detailMobileHtml;
            }

            public Object getDetailTitle() {
                return detailTitle;
            }

            public Object getGoodType() {
                return goodType;
            }

            /**
             * Returns the raw Object; a caller using it as a condition must first confirm that it
             * is a Boolean or another known type.
             */
            public Object getIsSale() {
                return isSale;
            }

            public Object getIsShow() {
                return isShow;
            }

            public Object getIsShowPlatformPrice() {
                return isShowPlatformPrice;
            }

            public Object getKeywords() {
                return keywords;
            }

            public Object getMerchantId() {
                return merchantId;
            }

            public Object getMerchantIntro() {
                return merchantIntro;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public Object getMerchantPic() {
                return merchantPic;
            }

            public Object getNewStatus() {
                return newStatus;
            }

            public Object getNote() {
                return note;
            }

            public Object getOriginalPrice() {
                return originalPrice;
            }

            public String getPic() {
                return pic;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public Object getPreviewStatus() {
                return previewStatus;
            }

            /**
             * The static type guarantees nothing about the value, so test instanceof Number before
             * calling doubleValue.
             */
            public Object getPrice() {
                return price;
            }

            public Object getProductCategoryName() {
                return productCategoryName;
            }

            public Object getProductSn() {
                return productSn;
            }

            public Object getPublishStatus() {
                return publishStatus;
            }

            public Object getRecommandStatus() {
                return recommandStatus;
            }

            public Object getSale() {
                return sale;
            }

            public Object getSendType() {
                return sendType;
            }

            public Object getServiceIds() {
                return serviceIds;
            }

            public Object getSort() {
                return sort;
            }

            public Object getSpecification() {
                return specification;
            }

            public Object getSubTitle() {
                return subTitle;
            }

            public Object getTimeSlot() {
                return timeSlot;
            }

            public Object getType() {
                return type;
            }

            public Object getVerifyStatus() {
                return verifyStatus;
            }

            /**
             * Returns a boxed Long; compare two ids with equals, because == on Long compares
             * references and only values from -128 to 127 are sure to share a cached instance, so
             * 100 == 100 holds but 1000 == 1000 may not.
             */
            public Long getId() {
                return id;
            }

            public Long getProductCategoryId() {
                return productCategoryId;
            }

            public String getName() {
                return name;
            }

            public String getUnit() {
                return unit;
            }

            /**
             * Returns the stored list reference itself, so a caller can change this product's SKU
             * entries through it when the list is modifiable.
             */
            public List<SkuInfo> getSkuList() {
                return skuList;
            }

            /**
             * The Object setters accept any value, so whoever writes these fields decides the
             * runtime type that later readers will see.
             */
            public void setActivityPrice(Object activityPrice) {
                this.activityPrice = activityPrice;
            }

            public void setAlbumPicUrls(Object albumPicUrls) {
                this.albumPicUrls = albumPicUrls;
            }

            public void setAlbumPics(Object albumPics) {
                this.albumPics = albumPics;
            }

            public void setBarcode(Object barcode) {
                this.barcode = barcode;
            }

            public void setBrand(Object brand) {
                this.brand = brand;
            }

            public void setCompanyId(Object companyId) {
                this.companyId = companyId;
            }

            public void setCompanyName(Object companyName) {
                this.companyName = companyName;
            }

            public void setCtype(Object ctype) {
                this.ctype = ctype;
            }

            public void setDeleteStatus(Object deleteStatus) {
                this.deleteStatus = deleteStatus;
            }

            public void setDescription(Object description) {
                this.description = description;
            }

            public void setDetailDesc(Object detailDesc) {
                this.detailDesc = detailDesc;
            }

            public void setDetailHtml(Object detailHtml) {
                this.detailHtml = detailHtml;
            }

            public void setDetailMobileHtml(Object detailMobileHtml) {
                this.detailMobileHtml = detailMobileHtml;
            }

            public void setDetailTitle(Object detailTitle) {
                this.detailTitle = detailTitle;
            }

            public void setGoodType(Object goodType) {
                this.goodType = goodType;
            }

            public void setIsSale(Object isSale) {
                this.isSale = isSale;
            }

            public void setIsShow(Object isShow) {
                this.isShow = isShow;
            }

            public void setIsShowPlatformPrice(Object isShowPlatformPrice) {
                this.isShowPlatformPrice = isShowPlatformPrice;
            }

            public void setKeywords(Object keywords) {
                this.keywords = keywords;
            }

            public void setMerchantId(Object merchantId) {
                this.merchantId = merchantId;
            }

            public void setMerchantIntro(Object merchantIntro) {
                this.merchantIntro = merchantIntro;
            }

            public void setMerchantName(String merchantName) {
                this.merchantName = merchantName;
            }

            public void setMerchantPic(Object merchantPic) {
                this.merchantPic = merchantPic;
            }

            public void setNewStatus(Object newStatus) {
                this.newStatus = newStatus;
            }

            public void setNote(Object note) {
                this.note = note;
            }

            public void setOriginalPrice(Object originalPrice) {
                this.originalPrice = originalPrice;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public void setPreviewStatus(Object previewStatus) {
                this.previewStatus = previewStatus;
            }

            public void setPrice(Object price) {
                this.price = price;
            }

            public void setProductCategoryName(Object productCategoryName) {
                this.productCategoryName = productCategoryName;
            }

            public void setProductSn(Object productSn) {
                this.productSn = productSn;
            }

            public void setPublishStatus(Object publishStatus) {
                this.publishStatus = publishStatus;
            }

            public void setRecommandStatus(Object recommandStatus) {
                this.recommandStatus = recommandStatus;
            }

            public void setSale(Object sale) {
                this.sale = sale;
            }

            public void setSendType(Object sendType) {
                this.sendType = sendType;
            }

            public void setServiceIds(Object serviceIds) {
                this.serviceIds = serviceIds;
            }

            public void setSort(Object sort) {
                this.sort = sort;
            }

            public void setSpecification(Object specification) {
                this.specification = specification;
            }

            public void setSubTitle(Object subTitle) {
                this.subTitle = subTitle;
            }

            public void setTimeSlot(Object timeSlot) {
                this.timeSlot = timeSlot;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public void setVerifyStatus(Object verifyStatus) {
                this.verifyStatus = verifyStatus;
            }

            /**
             * Accepts null, which leaves the product with no id.
             */
            public void setId(Long id) {
                this.id = id;
            }

            public void setProductCategoryId(Long productCategoryId) {
                this.productCategoryId = productCategoryId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            /**
             * Stores the list reference without copying, so later edits to the caller's list show
             * up in getSkuList.
             */
            public void setSkuList(List<SkuInfo> skuList) {
                this.skuList = skuList;
            }


            /**
             * Unlike ProductItem, most fields here carry concrete types: most price-named fields
             * are double, goodType, rate, sale, sort and uomDefault are int, and the ids are Long.
             * Absent primitives read as 0 or 0.0, and absent Long, String or Object fields read as
             * null.
             */
            public static class SkuInfo implements Serializable{

                private String barcode;
                /**
                 * buyingPrice, managerEarnings and managerPrice stay Object, unlike the double
                 * price fields below, so they need a runtime type check before arithmetic.
                 */
                private Object buyingPrice;
                /**
                 * double, so a missing value reads as 0.0 and cannot be told apart from an actual
                 * zero.
                 */
                private double feight;
                private int goodType;
                /**
                 * productId holds a plain Long value, not a ProductItem reference, so any link to
                 * a product has to be made by comparing values with equals.
                 */
                private Long id;
                private Object isSale;
                private Object managerEarnings;
                private Object managerPrice;
                private Long merchantId;
                private String merchantName;
                /**
                 * moq is double, so it can hold a fractional value such as 0.5; comparing it with
                 * an int widens the int to double.
                 */
                private double moq;
                private String name;
                private Object nonStock;
                private String pic;
                private String picUrl;
                private double platformPrice;
                private Object price;
                /**
                 * priceOne through priceFive are five independent doubles; nothing here orders
                 * them or picks one, so any choice between them is left to the caller.
                 */
                private double priceFive;
                private double priceFour;
                private double priceOne;
                private double priceThree;
                private double priceTwo;
                private Long productId;
                /**
                 * rate is an int and cannot hold a fractional value, while rebatesRate is Object
                 * and keeps whatever the parser produced.
                 */
                private int rate;
                private Object rebatesRate;
                private int sale;
                private double servicePrice;
                private String skuCode;
                private int sort;
                private String specification;
                /**
                 * stock and nonStock are Object; using them as numbers needs a runtime type test
                 * and a conversion, and null means unfilled.
                 */
                private Object stock;
                private double supplyPrice;
                private String unit;
                /**
                 * An int that defaults to 0 when unfilled; nothing here limits it to particular
                 * values.
                 */
                private int uomDefault;

                public String getBarcode() {
                    return barcode;
                }

                public Object getBuyingPrice() {
                    return buyingPrice;
                }

                public double getFeight() {
                    return feight;
                }

                public int getGoodType() {
                    return goodType;
                }

                public Long getId() {
                    return id;
                }

                public Object getIsSale() {
                    return isSale;
                }

                public Object getManagerEarnings() {
                    return managerEarnings;
                }

                public Object getManagerPrice() {
                    return managerPrice;
                }

                public Long getMerchantId() {
                    return merchantId;
                }

                public String getMerchantName() {
                    return merchantName;
                }

                public double getMoq() {
                    return moq;
                }

                public String getName() {
                    return name;
                }

                public Object getNonStock() {
                    return nonStock;
                }

                public String getPic() {
                    return pic;
                }

                public String getPicUrl() {
                    return picUrl;
                }

                /**
                 * Returns the stored double with no rounding, so a value like 0.1 + 0.2 carries
                 * binary floating-point error into any sum built from it.
                 */
                public double getPlatformPrice() {
                    return platformPrice;
                }

                public Object getPrice() {
                    return price;
                }

                public double getPriceFive() {
                    return priceFive;
                }

                public double getPriceFour() {
                    return priceFour;
                }

                /**
                 * Each of the priceOne through priceFive getters returns only its own field; none
                 * falls back to another when its value is 0.0.
                 */
                public double getPriceOne() {
                    return priceOne;
                }

                public double getPriceThree() {
                    return priceThree;
                }

                public double getPriceTwo() {
                    return priceTwo;
                }

                public Long getProductId() {
                    return productId;
                }

                public int getRate() {
                    return rate;
                }

                public Object getRebatesRate() {
                    return rebatesRate;
                }

                public int getSale() {
                    return sale;
                }

                public double getServicePrice() {
                    return servicePrice;
                }

                public String getSkuCode() {
                    return skuCode;
                }

                public int getSort() {
                    return sort;
                }

                public String getSpecification() {
                    return specification;
                }

                /**
                 * Returns Object; treat null as unfilled, and check for Number before reading a
                 * numeric value.
                 */
                public Object getStock() {
                    return stock;
                }

                public double getSupplyPrice() {
                    return supplyPrice;
                }

                public String getUnit() {
                    return unit;
                }

                public int getUomDefault() {
                    return uomDefault;
                }

                public void setBarcode(String barcode) {
                    this.barcode = barcode;
                }

                public void setBuyingPrice(Object buyingPrice) {
                    this.buyingPrice = buyingPrice;
                }

                public void setFeight(double feight) {
                    this.feight = feight;
                }

                public void setGoodType(int goodType) {
                    this.goodType = goodType;
                }

                public void setId(Long id) {
                    this.id = id;
                }

                public void setIsSale(Object isSale) {
                    this.isSale = isSale;
                }

                public void setManagerEarnings(Object managerEarnings) {
                    this.managerEarnings = managerEarnings;
                }

                public void setManagerPrice(Object managerPrice) {
                    this.managerPrice = managerPrice;
                }

                public void setMerchantId(Long merchantId) {
                    this.merchantId = merchantId;
                }

                public void setMerchantName(String merchantName) {
                    this.merchantName = merchantName;
                }

                public void setMoq(double moq) {
                    this.moq = moq;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setNonStock(Object nonStock) {
                    this.nonStock = nonStock;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public void setPicUrl(String picUrl) {
                    this.picUrl = picUrl;
                }

                /**
                 * Stores the value without validation, so negative or NaN inputs are kept as
                 * given.
                 */
                public void setPlatformPrice(double platformPrice) {
                    this.platformPrice = platformPrice;
                }

                public void setPrice(Object price) {
                    this.price = price;
                }

                public void setPriceFive(double priceFive) {
                    this.priceFive = priceFive;
                }

                public void setPriceFour(double priceFour) {
                    this.priceFour = priceFour;
                }

                public void setPriceOne(double priceOne) {
                    this.priceOne = priceOne;
                }

                public void setPriceThree(double priceThree) {
                    this.priceThree = priceThree;
                }

                public void setPriceTwo(double priceTwo) {
                    this.priceTwo = priceTwo;
                }

                public void setProductId(Long productId) {
                    this.productId = productId;
                }

                public void setRate(int rate) {
                    this.rate = rate;
                }

                public void setRebatesRate(Object rebatesRate) {
                    this.rebatesRate = rebatesRate;
                }

                public void setSale(int sale) {
                    this.sale = sale;
                }

                public void setServicePrice(double servicePrice) {
                    this.servicePrice = servicePrice;
                }

                public void setSkuCode(String skuCode) {
                    this.skuCode = skuCode;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public void setSpecification(String specification) {
                    this.specification = specification;
                }

                public void setStock(Object stock) {
                    this.stock = stock;
                }

                public void setSupplyPrice(double supplyPrice) {
                    this.supplyPrice = supplyPrice;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                /**
                 * Accepts any int; the class gives it no meaning or range.
                 */
                public void setUomDefault(int uomDefault) {
                    this.uomDefault = uomDefault;
                }
            }


        }
    }
}

/*
 * Models a paged product list. OftenBuyModels adds a data field to BaseResponse that holds one
 * PageResult; its records are ProductRecord objects, and each of those has its own list of
 * SkuRecord variants. Every class here is a mutable bean with nothing beyond getters, setters and
 * toString, so nothing validates, defaults or cross-checks the page counters, prices or statuses:
 * they hold exactly what was set, and unset fields stay null. The nested classes are static and
 * Serializable, so they can be built without an outer instance, and toString at any level walks
 * down through every level below it.
 */
package com.ixretor.shop.model;

import com.ixretor.shop.okhttp.base.BaseResponse;
import java.io.Serializable;
import java.util.List;

    /**
     * The only field added here is data, which stays null until setData runs, so calling
     * getData().getRecords() on a fresh instance throws NullPointerException.
     */
    public class OftenBuyModels extends BaseResponse {
        /**
         * Holds one page; setData replaces it wholesale and never merges a new page into the old
         * one.
         */
        private PageResult data;

        /**
         * Returns the same PageResult object that was stored, not a copy, so edits made through it
         * change this response.
         */
        public PageResult getData() {
            return data;
        }
        /**
         * Stores the given reference as is, null included; later changes the caller makes to that
         * PageResult show up here too.
         */
        public void setData(PageResult data) {
            this.data = data;
        }
        /**
         * Prints OftenBuyModels{data=...} by delegating to PageResult.toString, so one call
         * renders the whole page down to every SKU, and a null data prints as data=null. It does
         * not call super.toString, so nothing from BaseResponse appears in the output.
         */
        @Override

        public String toString() {
            return "OftenBuyModels{" +
                    "data=" + data +
                    '}';
        }

        /**
         * Holds one page of results: paging counters, query flags and the records on that page. No
         * method relates current, size, pages and total to one another or to the length of
         * records, so any consistency between them rests on whoever set the values.
         */
        public static class PageResult implements Serializable{

            /**
             * Typed Object, so its runtime type depends on whatever set it; read it through an
             * instanceof check rather than a blind cast, which throws ClassCastException on a
             * mismatch.
             */
            private Object countId;
            private Integer current;
            /**
             * Boolean flags such as this one, optimizeCountSql and searchCount have three states:
             * true, false and null. An if test on an unset one unboxes null and throws
             * NullPointerException.
             */
            private Boolean hitCount;
            /**
             * Also untyped; string concatenation in toString turns a null here into the text null
             * instead of failing.
             */
            private Object maxLimit;
            private Boolean optimizeCountSql;
            /**
             * Wildcard list: elements come out only as Object, and nothing but null can be added
             * through this reference.
             */
            private List<?> orders;
            private Integer pages;
            /**
             * Null until setRecords runs; toString prints an unset list as records=null and an
             * empty one as records=[].
             */
            private List<ProductRecord> records;
            private Boolean searchCount;
            private Integer size;
            /**
             * Boxed like the other counters, so assigning it to an int unboxes it and throws
             * NullPointerException when it was never set.
             */
            private Integer total;

            public Object getCountId() {
                return countId;
            }

            public Integer getCurrent() {
                return current;
            }

            public Boolean getHitCount() {
                return hitCount;
            }

            public Object getMaxLimit() {
                return maxLimit;
            }

            public Boolean getOptimizeCountSql() {
                return optimizeCountSql;
            }

            /**
             * Returns the stored list itself; callers do not know its element type, so each
             * element needs a type check before use.
             */
            public List<?> getOrders() {
                return orders;
            }

            public Integer getPages() {
                return pages;
            }

            /**
             * Returns the live list rather than a copy: removing an element here removes it from
             * this page and from what toString prints.
             */
            public List<ProductRecord> getRecords() {
                return records;
            }

            public Boolean getSearchCount() {
                return searchCount;
            }

            public Integer getSize() {
                return size;
            }

            public Integer getTotal() {
                return total;
            }

            public void setCountId(Object countId) {
                this.countId = countId;
            }

            /**
             * No range check: zero, negative or null page numbers are stored exactly as given.
             */
            public void setCurrent(Integer current) {
                this.current = current;
            }

            public void setHitCount(Boolean hitCount) {
                this.hitCount = hitCount;
            }

            public void setMaxLimit(Object maxLimit) {
                this.maxLimit = maxLimit;
            }

            public void setOptimizeCountSql(Boolean optimizeCountSql) {
                this.optimizeCountSql = optimizeCountSql;
            }

            /**
             * Accepts a list of any element type because of the wildcard; the previous list is
             * dropped, not merged.
             */
            public void setOrders(List<?> orders) {
                this.orders = orders;
            }

            public void setPages(Integer pages) {
                this.pages = pages;
            }

            /**
             * Keeps the caller's list object, so an element the caller later adds to that list
             * also appears in this page.
             */
            public void setRecords(List<ProductRecord> records) {
                this.records = records;
            }

            public void setSearchCount(Boolean searchCount) {
                this.searchCount = searchCount;
            }

            /**
             * Stored unchecked; nothing here keeps the length of records equal to or below this
             * value.
             */
            public void setSize(Integer size) {
                this.size = size;
            }

            /**
             * No check against pages or size, so a total of 0 alongside a non-empty records list
             * is accepted.
             */
            public void setTotal(Integer total) {
                this.total = total;
            }

            /**
             * Tagged DataBean rather than the class name, and prints fields in its own order,
             * records first. With records set to an empty list, total 0, size 10, current 1 and
             * the rest unset, it yields DataBean{records=[], total=0, size=10, current=1,
             * orders=null, optimizeCountSql=null, hitCount=null, countId=null, maxLimit=null,
             * searchCount=null, pages=null}. A non-empty records list expands each ProductRecord
             * through its own toString.
             */
            @Override
            public String toString() {
                return "DataBean{" +
                        "records=" + records +
                        ", total=" + total +
                        ", size=" + size +
                        ", current=" + current +
                        ", orders=" + orders +
                        ", optimizeCountSql=" + optimizeCountSql +
                        ", hitCount=" + hitCount +
                        ", countId=" + countId +
                        ", maxLimit=" + maxLimit +
                        ", searchCount=" + searchCount +
                        ", pages=" + pages +
                        '}';
            }

            /**
             * One product row on a page: descriptive text, picture references, merchant and
             * category ids, status codes, and its variants in skuList. It overrides neither equals
             * nor hashCode, so two records with the same id are still distinct keys in a HashSet
             * or HashMap, and hash-based collections do not merge duplicates that arrive on
             * different pages.
             */
            public static class ProductRecord implements Serializable{

                /**
                 * albumPics is a String while albumPicUrls is an untyped Object; nothing derives
                 * one from the other, so both must be set separately.
                 */
                private Object albumPicUrls;
                private String albumPics;
                private String barcode;
                private String brand;
                private Integer companyId;
                private Object companyName;
                /**
                 * Status codes such as this one, publishStatus and verifyStatus are plain Integers
                 * with no constants or enum defined here, so any value, null included, can be
                 * stored.
                 */
                private Integer deleteStatus;
                private String description;
                private Object detailDesc;
                /**
                 * detailHtml is a String but detailMobileHtml is an Object, so code that renders
                 * both must convert the mobile one, for instance with String.valueOf, which gives
                 * the text null when it is unset.
                 */
                private String detailHtml;
                private Object detailMobileHtml;
                private Object detailTitle;
                private Integer goodType;
                /**
                 * Boxed Integer: compare two ids with equals, since == on Integer objects compares
                 * references and is only dependable within the cached range of -128 to 127.
                 */
                private Integer id;
                private Object isShowPlatformPrice;
                private Object keywords;
                private Integer merchantId;
                private Object merchantIntro;
                private Object merchantName;
                private Object merchantPic;
                private String name;
                /**
                 * Unlike the Integer status fields, this one, previewStatus and recommandStatus
                 * are untyped Object, so reading them as numbers needs a type check first.
                 */
                private Object newStatus;
                private Object note;
                private Object originalPrice;
                private String pic;
                private String picUrl;
                private Object previewStatus;
                /**
                 * Both price and originalPrice are Object here, unlike the Double and Integer
                 * prices on SkuRecord, so arithmetic needs a type check and conversion first;
                 * toString shows whatever the stored object's own toString gives.
                 */
                private Object price;
                /**
                 * This id and productCategoryName are independent fields; setting one never
                 * updates the other.
                 */
                private Integer productCategoryId;
                private String productCategoryName;
                private String productSn;
                private Integer publishStatus;
                private Object recommandStatus;
                /**
                 * Shares its name with SkuRecord.sale, but nothing here sums the SKU values into
                 * it or checks them against it.
                 */
                private Integer sale;
                private Integer sendType;
                private Object serviceIds;
                /**
                 * The product's variants, null when unset. Each SkuRecord has its own productId
                 * and merchantId, and nothing checks them against this record's id and merchantId.
                 */
                private List<SkuRecord> skuList;
                private Object sort;
                private String specification;
                private String subTitle;
                private Object type;
                private String unit;
                private Integer verifyStatus;

                public Object getAlbumPicUrls() {
                    return albumPicUrls;
                }

                public String getAlbumPics() {
                    return albumPics;
                }

                public String getBarcode() {
                    return barcode;
                }

                public String getBrand() {
                    return brand;
                }

                public Integer getCompanyId() {
                    return companyId;
                }

                public Object getCompanyName() {
                    return companyName;
                }

                public Integer getDeleteStatus() {
                    return deleteStatus;
                }

                public String getDescription() {
                    return description;
                }

                public Object getDetailDesc() {
                    return detailDesc;
                }

                public String getDetailHtml() {
                    return detailHtml;
                }

                public Object getDetailMobileHtml() {
                    return detailMobileHtml;
                }

                public Object getDetailTitle() {
                    return detailTitle;
                }

                public Integer getGoodType() {
                    return goodType;
                }

                public Integer getId() {
                    return id;
                }

                public Object getIsShowPlatformPrice() {
                    return isShowPlatformPrice;
                }

                public Object getKeywords() {
                    return keywords;
                }

                public Integer getMerchantId() {
                    return merchantId;
                }

                public Object getMerchantIntro() {
                    return merchantIntro;
                }

                public Object getMerchantName() {
                    return merchantName;
                }

                public Object getMerchantPic() {
                    return merchantPic;
                }

                public String getName() {
                    return name;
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

                public Object getPrice() {
                    return price;
                }

                public Integer getProductCategoryId() {
                    return productCategoryId;
                }

                public String getProductCategoryName() {
                    return productCategoryName;
                }

                public String getProductSn() {
                    return productSn;
                }

                public Integer getPublishStatus() {
                    return publishStatus;
                }

                public Object getRecommandStatus() {
                    return recommandStatus;
                }

                public Integer getSale() {
                    return sale;
                }

                public Integer getSendType() {
                    return sendType;
                }

                public Object getServiceIds() {
                    return serviceIds;
                }

                /**
                 * Returns the stored list itself; setSkuList never substitutes an empty list, so
                 * iterate only after a null check.
                 */
                public List<SkuRecord> getSkuList() {
                    return skuList;
                }

                public Object getSort() {
                    return sort;
                }

                public String getSpecification() {
                    return specification;
                }

                public String getSubTitle() {
                    return subTitle;
                }

                public Object getType() {
                    return type;
                }

                public String getUnit() {
                    return unit;
                }

                public Integer getVerifyStatus() {
                    return verifyStatus;
                }

                /**
                 * Accepts any object; serializing this record later fails with
                 * NotSerializableException if the value stored here does not implement
                 * Serializable.
                 */
                public void setAlbumPicUrls(Object albumPicUrls) {
                    this.albumPicUrls = albumPicUrls;
                }

                public void setAlbumPics(String albumPics) {
                    this.albumPics = albumPics;
                }

                public void setBarcode(String barcode) {
                    this.barcode = barcode;
                }

                public void setBrand(String brand) {
                    this.brand = brand;
                }

                public void setCompanyId(Integer companyId) {
                    this.companyId = companyId;
                }

                public void setCompanyName(Object companyName) {
                    this.companyName = companyName;
                }

                public void setDeleteStatus(Integer deleteStatus) {
                    this.deleteStatus = deleteStatus;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public void setDetailDesc(Object detailDesc) {
                    this.detailDesc = detailDesc;
                }

                public void setDetailHtml(String detailHtml) {
                    this.detailHtml = detailHtml;
                }

                public void setDetailMobileHtml(Object detailMobileHtml) {
                    this.detailMobileHtml = detailMobileHtml;
                }

                public void setDetailTitle(Object detailTitle) {
                    this.detailTitle = detailTitle;
                }

                public void setGoodType(Integer goodType) {
                    this.goodType = goodType;
                }

                /**
                 * Changing the id updates nothing else: entries in skuList keep their own
                 * productId values.
                 */
                public void setId(Integer id) {
                    this.id = id;
                }

                public void setIsShowPlatformPrice(Object isShowPlatformPrice) {
                    this.isShowPlatformPrice = isShowPlatformPrice;
                }

                public void setKeywords(Object keywords) {
                    this.keywords = keywords;
                }

                public void setMerchantId(Integer merchantId) {
                    this.merchantId = merchantId;
                }

                public void setMerchantIntro(Object merchantIntro) {
                    this.merchantIntro = merchantIntro;
                }

                public void setMerchantName(Object merchantName) {
                    this.merchantName = merchantName;
                }

                public void setMerchantPic(Object merchantPic) {
                    this.merchantPic = merchantPic;
                }

                public void setName(String name) {
                    this.name = name;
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

                /**
                 * Accepts any object: a Double 9.5 prints as price=9.5 and a String 9.50 as
                 * price=9.50, with no quotes either way, since toString quotes only the
                 * String-typed fields.
                 */
                public void setPrice(Object price) {
                    this.price = price;
                }

                public void setProductCategoryId(Integer productCategoryId) {
                    this.productCategoryId = productCategoryId;
                }

                public void setProductCategoryName(String productCategoryName) {
                    this.productCategoryName = productCategoryName;
                }

                public void setProductSn(String productSn) {
                    this.productSn = productSn;
                }

                public void setPublishStatus(Integer publishStatus) {
                    this.publishStatus = publishStatus;
                }

                public void setRecommandStatus(Object recommandStatus) {
                    this.recommandStatus = recommandStatus;
                }

                public void setSale(Integer sale) {
                    this.sale = sale;
                }

                public void setSendType(Integer sendType) {
                    this.sendType = sendType;
                }

                public void setServiceIds(Object serviceIds) {
                    this.serviceIds = serviceIds;
                }

                /**
                 * Stores the reference as given; both an empty list and null are accepted,
                 * printing as skuList=[] and skuList=null.
                 */
                public void setSkuList(List<SkuRecord> skuList) {
                    this.skuList = skuList;
                }

                public void setSort(Object sort) {
                    this.sort = sort;
                }

                public void setSpecification(String specification) {
                    this.specification = specification;
                }

                public void setSubTitle(String subTitle) {
                    this.subTitle = subTitle;
                }

                public void setType(Object type) {
                    this.type = type;
                }

                public void setUnit(String unit) {
                    this.unit = unit;
                }

                public void setVerifyStatus(Integer verifyStatus) {
                    this.verifyStatus = verifyStatus;
                }

                /**
                 * Tagged RecordsBean and ordered by its own list, id first. String fields are
                 * wrapped in single quotes and the rest are not, so a record with id 7 and name
                 * Tea prints RecordsBean{id=7, productCategoryId=null, companyId=null, ...} with
                 * name='Tea' further on, while an unset name prints name='null'. skuList expands
                 * every SkuRecord through its own toString, so the string grows with the number of
                 * variants.
                 */
                @Override
                public String toString() {
                    return "RecordsBean{" +
                            "id=" + id +
                            ", productCategoryId=" + productCategoryId +
                            ", companyId=" + companyId +
                            ", companyName=" + companyName +
                            ", merchantId=" + merchantId +
                            ", merchantName=" + merchantName +
                            ", merchantPic=" + merchantPic +
                            ", merchantIntro=" + merchantIntro +
                            ", name='" + name + '\'' +
                            ", barcode='" + barcode + '\'' +
                            ", brand='" + brand + '\'' +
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
                            ", sale=" + sale +
                            ", price=" + price +
                            ", subTitle='" + subTitle + '\'' +
                            ", description='" + description + '\'' +
                            ", originalPrice=" + originalPrice +
                            ", unit='" + unit + '\'' +
                            ", specification='" + specification + '\'' +
                            ", previewStatus=" + previewStatus +
                            ", serviceIds=" + serviceIds +
                            ", keywords=" + keywords +
                            ", note=" + note +
                            ", albumPics='" + albumPics + '\'' +
                            ", albumPicUrls=" + albumPicUrls +
                            ", detailTitle=" + detailTitle +
                            ", detailDesc=" + detailDesc +
                            ", detailHtml='" + detailHtml + '\'' +
                            ", detailMobileHtml=" + detailMobileHtml +
                            ", productCategoryName='" + productCategoryName + '\'' +
                            ", skuList=" + skuList +
                            ", sendType=" + sendType +
                            ", isShowPlatformPrice=" + isShowPlatformPrice +
                            '}';
                }

                /**
                 * One variant of a product, with its own code, barcode, unit, specification, stock
                 * and price fields. The price fields mix types: price is Object; priceOne and the
                 * platform, supply and service prices are Double; and priceTwo to priceFive are
                 * Integer. So priceTwo can hold 12 but not 12.5, and combining them needs a
                 * conversion to one type.
                 */
                public static class SkuRecord implements Serializable{

                    private String barcode;
                    /**
                     * Like every field in this class it is boxed, so it is null until set, and
                     * adding it to a price needs a null check first.
                     */
                    private Double feight;
                    private Integer id;
                    private Object managerEarnings;
                    private Object managerPrice;
                    private Integer merchantId;
                    /**
                     * Stored as given; nothing here compares any quantity against it, and zero,
                     * negative or null values are all accepted.
                     */
                    private Integer moq;
                    /**
                     * Double is binary floating point, so amounts such as 0.1 and 0.2 add up to
                     * 0.30000000000000004; round before showing or comparing money values.
                     */
                    private Double platformPrice;
                    private Object price;
                    private Integer priceFive;
                    private Integer priceFour;
                    private Double priceOne;
                    private Integer priceThree;
                    private Integer priceTwo;
                    private Integer productId;
                    /**
                     * rate is an Integer but rebatesRate is an untyped Object, and nothing here
                     * links the two.
                     */
                    private Integer rate;
                    private Object rebatesRate;
                    private Integer sale;
                    private Double servicePrice;
                    private String skuCode;
                    private Integer sort;
                    private String specification;
                    /**
                     * Untyped: it may hold a number, a string or any other object, or be null, so
                     * a caller reading it must check the runtime type first.
                     */
                    private Object stock;
                    private Double supplyPrice;
                    private String unit;
                    private Integer uomDefault;

                    public String getBarcode() {
                        return barcode;
                    }

                    public Double getFeight() {
                        return feight;
                    }

                    public Integer getId() {
                        return id;
                    }

                    public Object getManagerEarnings() {
                        return managerEarnings;
                    }

                    public Object getManagerPrice() {
                        return managerPrice;
                    }

                    public Integer getMerchantId() {
                        return merchantId;
                    }

                    public Integer getMoq() {
                        return moq;
                    }

                    public Double getPlatformPrice() {
                        return platformPrice;
                    }

                    public Object getPrice() {
                        return price;
                    }

                    public Integer getPriceFive() {
                        return priceFive;
                    }

                    public Integer getPriceFour() {
                        return priceFour;
                    }

                    /**
                     * Returns a Double while getPriceTwo returns an Integer, and Double.equals is
                     * false for any non-Double argument, so Double 5.0 and Integer 5 never compare
                     * equal with equals.
                     */
                    public Double getPriceOne() {
                        return priceOne;
                    }

                    public Integer getPriceThree() {
                        return priceThree;
                    }

                    public Integer getPriceTwo() {
                        return priceTwo;
                    }

                    public Integer getProductId() {
                        return productId;
                    }

                    public Integer getRate() {
                        return rate;
                    }

                    public Object getRebatesRate() {
                        return rebatesRate;
                    }

                    public Integer getSale() {
                        return sale;
                    }

                    public Double getServicePrice() {
                        return servicePrice;
                    }

                    public String getSkuCode() {
                        return skuCode;
                    }

                    public Integer getSort() {
                        return sort;
                    }

                    public String getSpecification() {
                        return specification;
                    }

                    public Object getStock() {
                        return stock;
                    }

                    public Double getSupplyPrice() {
                        return supplyPrice;
                    }

                    public String getUnit() {
                        return unit;
                    }

                    public Integer getUomDefault() {
                        return uomDefault;
                    }

                    public void setBarcode(String barcode) {
                        this.barcode = barcode;
                    }

                    public void setFeight(Double feight) {
                        this.feight = feight;
                    }

                    public void setId(Integer id) {
                        this.id = id;
                    }

                    public void setManagerEarnings(Object managerEarnings) {
                        this.managerEarnings = managerEarnings;
                    }

                    public void setManagerPrice(Object managerPrice) {
                        this.managerPrice = managerPrice;
                    }

                    public void setMerchantId(Integer merchantId) {
                        this.merchantId = merchantId;
                    }

                    public void setMoq(Integer moq) {
                        this.moq = moq;
                    }

                    public void setPlatformPrice(Double platformPrice) {
                        this.platformPrice = platformPrice;
                    }

                    /**
                     * Takes any object, unlike setPriceOne, which needs a Double; an Integer
                     * passed to setPriceOne does not compile without conversion.
                     */
                    public void setPrice(Object price) {
                        this.price = price;
                    }

                    public void setPriceFive(Integer priceFive) {
                        this.priceFive = priceFive;
                    }

                    public void setPriceFour(Integer priceFour) {
                        this.priceFour = priceFour;
                    }

                    public void setPriceOne(Double priceOne) {
                        this.priceOne = priceOne;
                    }

                    public void setPriceThree(Integer priceThree) {
                        this.priceThree = priceThree;
                    }

                    /**
                     * Takes an Integer, so the caller must round or cast a fractional amount
                     * first; null is stored as is.
                     */
                    public void setPriceTwo(Integer priceTwo) {
                        this.priceTwo = priceTwo;
                    }

                    public void setProductId(Integer productId) {
                        this.productId = productId;
                    }

                    public void setRate(Integer rate) {
                        this.rate = rate;
                    }

                    public void setRebatesRate(Object rebatesRate) {
                        this.rebatesRate = rebatesRate;
                    }

                    public void setSale(Integer sale) {
                        this.sale = sale;
                    }

                    public void setServicePrice(Double servicePrice) {
                        this.servicePrice = servicePrice;
                    }

                    public void setSkuCode(String skuCode) {
                        this.skuCode = skuCode;
                    }

                    /**
                     * sort is Integer here but Object on ProductRecord, so code that reads both
                     * cannot share one cast.
                     */
                    public void setSort(Integer sort) {
                        this.sort = sort;
                    }

                    public void setSpecification(String specification) {
                        this.specification = specification;
                    }

                    public void setStock(Object stock) {
                        this.stock = stock;
                    }

                    public void setSupplyPrice(Double supplyPrice) {
                        this.supplyPrice = supplyPrice;
                    }

                    public void setUnit(String unit) {
                        this.unit = unit;
                    }

                    /**
                     * No range check; any int value or null is kept.
                     */
                    public void setUomDefault(Integer uomDefault) {
                        this.uomDefault = uomDefault;
                    }

                    /**
                     * Tagged SkuListBean; only skuCode, barcode, unit and specification are
                     * quoted. For id 3, skuCode A1, priceOne 9.9 and the rest unset, it starts
                     * SkuListBean{id=3, productId=null, merchantId=null, skuCode='A1',
                     * barcode='null', price=null, feight=null, supplyPrice=null,
                     * servicePrice=null, platformPrice=null, priceOne=9.9, and every later field
                     * shows null, quoted for unit and specification.
                     */
                    @Override
                    public String toString() {
                        return "SkuListBean{" +
                                "id=" + id +
                                ", productId=" + productId +
                                ", merchantId=" + merchantId +
                                ", skuCode='" + skuCode + '\'' +
                                ", barcode='" + barcode + '\'' +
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
                                ", moq=" + moq +
                                ", stock=" + stock +
                                ", sort=" + sort +
                                ", managerPrice=" + managerPrice +
                                ", rebatesRate=" + rebatesRate +
                                ", managerEarnings=" + managerEarnings +
                                '}';
                    }
                }
            }
        }
    }

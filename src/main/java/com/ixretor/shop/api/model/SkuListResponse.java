/*
 * Holds one product record together with its variant records, with every value stored and returned
 * as is by plain getters and setters and no checks, conversion or copying. SkuListResponse adds a
 * single SkuPageData in data to whatever BaseResponse supplies, and SkuPageData keeps the
 * product-level fields plus a List of SkuItem. Values go in only through the setters and come out
 * only through the getters. No method depends on another having run first, but every getter
 * returns null, 0 or 0.0 until its setter is called. Many fields are typed Object, so a reader has
 * to check runtime types before using them.
 */
package com.ixretor.shop.api.model;

import com.ixretor.shop.okhttp.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * Response wrapper whose payload sits in data. Any other fields come from BaseResponse. data stays
 * null until setData is called, so check it before dereferencing.
 */
public class SkuListResponse extends BaseResponse {
    /**
     * One SkuPageData rather than a list. The variants sit one level deeper, so reaching a SkuItem
     * takes getData().getSkuList().get(i), and each of those steps can meet null.
     */
    private SkuPageData data;

    /**
     * Hands back the stored object itself, so calling setters on the result changes this response
     * too.
     */
    public SkuPageData getData() {
        return data;
    }

    /**
     * Replaces the payload outright. Passing null returns the response to its unset state.
     */
    public void setData(SkuPageData data) {
        this.data = data;
    }


    /**
     * One product together with its SKU list. Java serialization of this object succeeds only if
     * every value in the Object fields and in skuList is itself serializable. Otherwise writing it
     * throws NotSerializableException.
     */
    public static class SkuPageData implements Serializable {
        /**
         * A single String. Nothing here splits it, trims it or checks its format, so any structure
         * inside it is left to the caller.
         */
        private String albumPicUrls;
        private String albumPics;
        private String barcode;
        private String brand;
        /**
         * Fields typed Object hold whatever value was assigned, and no type is fixed here. Check
         * the runtime type with instanceof before casting, because a cast to the wrong type throws
         * ClassCastException.
         */
        private Object cType;
        /**
         * Primitive fields cannot be null. A value that was never set reads as 0 (or 0.0 for a
         * double), so an absent value and a real zero look the same.
         */
        private int companyId;
        /**
         * Typed Object while name is a String. String concatenation or String.valueOf on a null
         * companyName yields the text "null", so printing it directly can show that word on
         * screen.
         */
        private Object companyName;
        /**
         * Int flags such as this one, goodType, publishStatus, sendType and verifyStatus accept
         * any int through their setters. No range or allowed set of values is enforced here.
         */
        private int deleteStatus;
        private String description;
        private Object detailDesc;
        /**
         * detailHtml is a String but detailMobileHtml is Object, so the two cannot be handled by
         * the same String code path without a type check on the second.
         */
        private String detailHtml;
        private Object detailMobileHtml;
        private Object detailTitle;
        private int goodType;
        /**
         * A primitive int, so it holds values up to 2147483647. A larger id would need a wider
         * type in the field, getId and setId together.
         */
        private int id;
        private Object keywords;
        private Object lineId;
        /**
         * Int here and int in SkuItem too, so these two merchantId values can be compared with ==
         * directly, unlike the mixed-type productId pair.
         */
        private int merchantId;
        /**
         * Both list-related fields are Object. Nothing keeps them consistent with each other or
         * with merchantId.
         */
        private Object merchantIdList;
        private Object merchantIdListStr;
        private Object merchantIntro;
        private Object merchantName;
        private Object merchantPic;
        private String name;
        private Object newStatus;
        private Object note;
        /**
         * originalPrice and price are Object. To do arithmetic, test instanceof Number and then
         * call doubleValue(). If price holds Integer 12, ((Number) price).doubleValue() gives
         * 12.0, while (Double) price throws ClassCastException.
         */
        private Object originalPrice;
        private String pic;
        private String picUrl;
        private Object previewStatus;
        private Object price;
        /**
         * Stored apart from productCategoryName. Setting one never updates the other.
         */
        private int productCategoryId;
        private String productCategoryName;
        private String productSn;
        private int publishStatus;
        /**
         * The accessors keep this exact spelling, getRecommandStatus and setRecommandStatus, so
         * renaming the field means renaming both.
         */
        private Object recommandStatus;
        /**
         * Held independently of the sale values in skuList. Nothing here adds up the SkuItem
         * values into it, so the two can disagree.
         */
        private int sale;
        private int sendType;
        private Object serviceIds;
        /**
         * Object here, but SkuItem.sort is an int. Sorting products needs a type check and
         * conversion, while sorting SkuItems can use Integer.compare on getSort() directly.
         */
        private Object sort;
        private String specification;
        private String subTitle;
        private String unit;
        private int verifyStatus;
        /**
         * Stays null until set. A for-each over a null list throws NullPointerException, while an
         * empty list simply runs zero times.
         */
        private List<SkuItem> skuList;

        public String getAlbumPicUrls() {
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

        /**
         * The accessor name and the field name differ in case. Under JavaBeans naming, getCType
         * and setCType describe a property called CType, while the field is cType. A binding that
         * goes by accessors and one that goes by fields therefore see different keys.
         */
        public Object getCType() {
            return cType;
        }

        public int getCompanyId() {
            return companyId;
        }

        public Object getCompanyName() {
            return companyName;
        }

        public int getDeleteStatus() {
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

        public int getGoodType() {
            return goodType;
        }

        public int getId() {
            return id;
        }

        public Object getKeywords() {
            return keywords;
        }

        public Object getLineId() {
            return lineId;
        }

        public int getMerchantId() {
            return merchantId;
        }

        public Object getMerchantIdList() {
            return merchantIdList;
        }

        public Object getMerchantIdListStr() {
            return merchantIdListStr;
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

        /**
         * Returns whatever was last set, which may be null or any type, so callers apply the same
         * instanceof check described for the price field.
         */
        public Object getPrice() {
            return price;
        }

        public int getProductCategoryId() {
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

        public Object getRecommandStatus() {
            return recommandStatus;
        }

        public int getSale() {
            return sale;
        }

        public int getSendType() {
            return sendType;
        }

        public Object getServiceIds() {
            return serviceIds;
        }

        /**
         * Returns the stored list itself, not a copy. Adding or removing items through it changes
         * this object.
         */
        public List<SkuItem> getSkuList() {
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

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setCType(Object cType) {
            this.cType = cType;
        }

        /**
         * Accepts any int, including negatives, with no validation.
         */
        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setCompanyName(Object companyName) {
            this.companyName = companyName;
        }

        public void setDeleteStatus(int deleteStatus) {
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

        public void setGoodType(int goodType) {
            this.goodType = goodType;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setKeywords(Object keywords) {
            this.keywords = keywords;
        }

        public void setLineId(Object lineId) {
            this.lineId = lineId;
        }

        public void setMerchantId(int merchantId) {
            this.merchantId = merchantId;
        }

        public void setMerchantIdList(Object merchantIdList) {
            this.merchantIdList = merchantIdList;
        }

        public void setMerchantIdListStr(Object merchantIdListStr) {
            this.merchantIdListStr = merchantIdListStr;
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
         * Takes any Object. If it is given a String such as "9.90", a reader that checks
         * instanceof Number will skip it, so price reads as absent even though a value is present.
         */
        public void setPrice(Object price) {
            this.price = price;
        }

        public void setProductCategoryId(int productCategoryId) {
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

        public void setRecommandStatus(Object recommandStatus) {
            this.recommandStatus = recommandStatus;
        }

        public void setSale(int sale) {
            this.sale = sale;
        }

        public void setSendType(int sendType) {
            this.sendType = sendType;
        }

        public void setServiceIds(Object serviceIds) {
            this.serviceIds = serviceIds;
        }

        /**
         * Stores the given reference as is. Later changes to the caller's list show up here too.
         */
        public void setSkuList(List<SkuItem> skuList) {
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

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setVerifyStatus(int verifyStatus) {
            this.verifyStatus = verifyStatus;
        }

        /**
         * One variant entry of the product. The same serialization rule and default-value rules as
         * the enclosing class apply.
         */
        public static class SkuItem implements Serializable {
            /**
             * Unlike the product's String barcode, this one is Object. It needs a type check and
             * cast before it can be used where a String is expected.
             */
            private Object barcode;
            /**
             * Like the other Object amount fields in SkuItem, this can hold null or any type. A
             * missing value is null here, not 0.
             */
            private Object buyingPrice;
            private Object feight;
            /**
             * The SKU's own id, separate from userSkuId. Both are ints that read 0 when unset, so
             * a zero id cannot be told apart from a missing one.
             */
            private int id;
            private Object managerEarnings;
            private Object managerPrice;
            private int merchantId;
            /**
             * Kept as a double, so a whole count such as 3 reads back as 3.0. Convert it
             * explicitly where an integer is needed.
             */
            private double moq;
            /**
             * These amounts are binary doubles. Adding 0.1 and 0.2 gives 0.30000000000000004, so
             * sums and equality checks on them pick up rounding error.
             */
            private double platformPrice;
            /**
             * ProductPriceResponse.ProductPrice uses the same names price and priceOne to
             * priceFive but types them Double, while here they are Object. Copying between the two
             * types therefore needs an explicit conversion for each field.
             */
            private Object price;
            private Object priceFive;
            private Object priceFour;
            private Object priceOne;
            private Object priceThree;
            private Object priceTwo;
            /**
             * Typed Object, while the product's id is an int. Boxed numbers of different types
             * never compare equal: Integer.valueOf(5).equals(5.0) is false. Unwrap both to a
             * number before matching a SKU to its product.
             */
            private Object productId;
            private int rate;
            /**
             * Object, while rate just above it is an int. The two need different null and type
             * handling even though both are rates.
             */
            private Object rebatesRate;
            private int sale;
            private Object servicePrice;
            private String skuCode;
            /**
             * An int, so sorting SkuItems by it needs no null check. An unset sort reads as 0 and
             * therefore sorts with any real 0 values.
             */
            private int sort;
            private String specification;
            /**
             * May be null, which is a different state from the 0 that an unset int field reads as.
             */
            private Object stock;
            /**
             * Unlike the Object prices, this double reads 0.0 when unset. A zero supply price and
             * a missing one look the same.
             */
            private double supplyPrice;
            private String unit;
            private int uomDefault;
            /**
             * userId, userName and userSkuId are independent fields. Setting one never fills in or
             * checks the others.
             */
            private int userId;
            private String userName;
            private int userSkuId;

            public Object getBarcode() {
                return barcode;
            }

            public Object getBuyingPrice() {
                return buyingPrice;
            }

            public Object getFeight() {
                return feight;
            }

            public int getId() {
                return id;
            }

            public Object getManagerEarnings() {
                return managerEarnings;
            }

            public Object getManagerPrice() {
                return managerPrice;
            }

            public int getMerchantId() {
                return merchantId;
            }

            /**
             * Returns the double as stored. Converting with (int) truncates toward zero, so 2.9
             * becomes 2, while Math.round(2.9) gives 3. Choose the conversion deliberately.
             */
            public double getMoq() {
                return moq;
            }

            public double getPlatformPrice() {
                return platformPrice;
            }

            public Object getPrice() {
                return price;
            }

            public Object getPriceFive() {
                return priceFive;
            }

            public Object getPriceFour() {
                return priceFour;
            }

            public Object getPriceOne() {
                return priceOne;
            }

            public Object getPriceThree() {
                return priceThree;
            }

            public Object getPriceTwo() {
                return priceTwo;
            }

            public Object getProductId() {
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

            public Object getServicePrice() {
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
             * May return null or an Object of any type. Test it before unboxing, since casting
             * null to a number and unboxing it throws NullPointerException.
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

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public int getUserSkuId() {
                return userSkuId;
            }

            public void setBarcode(Object barcode) {
                this.barcode = barcode;
            }

            public void setBuyingPrice(Object buyingPrice) {
                this.buyingPrice = buyingPrice;
            }

            public void setFeight(Object feight) {
                this.feight = feight;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setManagerEarnings(Object managerEarnings) {
                this.managerEarnings = managerEarnings;
            }

            public void setManagerPrice(Object managerPrice) {
                this.managerPrice = managerPrice;
            }

            public void setMerchantId(int merchantId) {
                this.merchantId = merchantId;
            }

            /**
             * Accepts any double, including negatives and NaN. NaN compares unequal to everything,
             * itself included, so a moq of NaN fails every == test.
             */
            public void setMoq(double moq) {
                this.moq = moq;
            }

            public void setPlatformPrice(double platformPrice) {
                this.platformPrice = platformPrice;
            }

            public void setPrice(Object price) {
                this.price = price;
            }

            public void setPriceFive(Object priceFive) {
                this.priceFive = priceFive;
            }

            public void setPriceFour(Object priceFour) {
                this.priceFour = priceFour;
            }

            public void setPriceOne(Object priceOne) {
                this.priceOne = priceOne;
            }

            public void setPriceThree(Object priceThree) {
                this.priceThree = priceThree;
            }

            public void setPriceTwo(Object priceTwo) {
                this.priceTwo = priceTwo;
            }

            public void setProductId(Object productId) {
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

            public void setServicePrice(Object servicePrice) {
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

            /**
             * Stores null as given. That keeps stock unset, unlike the primitive fields, which
             * cannot go back to a missing state.
             */
            public void setStock(Object stock) {
                this.stock = stock;
            }

            public void setSupplyPrice(double supplyPrice) {
                this.supplyPrice = supplyPrice;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setUomDefault(int uomDefault) {
                this.uomDefault = uomDefault;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            /**
             * Like the other int setters, this stores the value with no check against id or
             * userId.
             */
            public void setUserSkuId(int userSkuId) {
                this.userSkuId = userSkuId;
            }

        }
    }
}

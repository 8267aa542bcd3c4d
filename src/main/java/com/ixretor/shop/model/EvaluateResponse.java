/*
 * Holds a paged list of items as a tree of plain mutable beans. An outer object carries a code, a
 * message and one EvaluateData; that object carries page counters and a list of EvaluateItem, and
 * each item may point to one GoodBadgeInfo. Apart from toString, no method computes or checks
 * anything: every getter returns the stored value or reference and every setter replaces it, so
 * callers fill the tree top-down and read it back in the same shape. All four classes implement
 * Serializable, so the whole tree can go through Java serialization as long as the runtime List
 * and every element in it are serializable too.
 */
package com.ixretor.shop.model;

import java.io.Serializable;
import java.util.List;

/**
 * Top of the tree; the only fields here are a status code, a message and the single data object.
 */
public class EvaluateResponse implements Serializable {


    /**
     * An int field reads 0 until setCode is called, so an unset code cannot be told apart from an
     * explicit 0.
     */
    private int code;
    /**
     * Stays null until setData is called, so a chain such as getData().getList() needs a null
     * check at each step.
     */
    private EvaluateData data;
    private String message;

    public int getCode() {
        return code;
    }

    public EvaluateData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(EvaluateData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Builds the text by string concatenation, which prints a null field as "null" rather than
     * throwing.
     */
    @Override
    public String toString() {
        // The printed label is GoodModel, not the class name, so log searches must use that text;
        // data is expanded through EvaluateData.toString.
        return "GoodModel{" +
                "code=" + code +
                ", data=" + data +
                ", message='" + message + '\'' +
                '}';
    }

    /**
     * Static nested class, so it can be created and filled without an EvaluateResponse instance.
     */
    public static class EvaluateData implements Serializable {
        /**
         * Stored as an int with no check, so nothing keeps it to 0 or 1.
         */
        private int has_next;
        private int num;
        private int size;
        private int total;
        /**
         * setList keeps the caller's list reference and getList hands back that same reference, so
         * changes made through either side show up in the other.
         */
        private List<EvaluateItem> list;

        public int getHas_next() {
            return has_next;
        }

        public List<EvaluateItem> getList() {
            return list;
        }

        public int getNum() {
            return num;
        }

        public int getSize() {
            return size;
        }

        public int getTotal() {
            return total;
        }

        public void setHas_next(int has_next) {
            this.has_next = has_next;
        }

        public void setList(List<EvaluateItem> list) {
            this.list = list;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        @Override
        public String toString() {
            // The list is printed through List.toString, which calls each EvaluateItem's toString
            // in turn; a null list prints as "null".
            return "DataBean{" +
                    "has_next=" + has_next +
                    ", num=" + num +
                    ", size=" + size +
                    ", total=" + total +
                    ", list=" + list +
                    '}';
        }

        /**
         * One entry of the list; all fields are independent and unchecked, and the numeric ones
         * read 0 until set.
         */
        public static class EvaluateItem implements Serializable {

            private String badge;
            /**
             * Null unless setBadge_info was called; readers of its colors or text must check for
             * null first.
             */
            private GoodBadgeInfo badge_info;
            private int badge_type;
            private String cover;
            private String index_show;
            private int is_finish;
            /**
             * Unlike its snake_case neighbours this field is camelCase, so anything that maps by
             * field or accessor name sees it as itemType.
             */
            private int itemType;
            private String link;
            private int media_id;
            private String order;
            private String order_type;
            private int season_id;
            private String title;
            private String title_icon;

            public String getBadge() {
                return badge;
            }

            public GoodBadgeInfo getBadge_info() {
                return badge_info;
            }

            public int getBadge_type() {
                return badge_type;
            }

            public String getCover() {
                return cover;
            }

            public String getIndex_show() {
                return index_show;
            }

            public int getIs_finish() {
                return is_finish;
            }

            public int getItemType() {
                return itemType;
            }

            public String getLink() {
                return link;
            }

            public int getMedia_id() {
                return media_id;
            }

            public String getOrder() {
                return order;
            }

            public String getOrder_type() {
                return order_type;
            }

            public int getSeason_id() {
                return season_id;
            }

            public String getTitle() {
                return title;
            }

            public String getTitle_icon() {
                return title_icon;
            }

            public void setBadge(String badge) {
                this.badge = badge;
            }

            public void setBadge_info(GoodBadgeInfo badge_info) {
                this.badge_info = badge_info;
            }

            public void setBadge_type(int badge_type) {
                this.badge_type = badge_type;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public void setIndex_show(String index_show) {
                this.index_show = index_show;
            }

            public void setIs_finish(int is_finish) {
                this.is_finish = is_finish;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public void setMedia_id(int media_id) {
                this.media_id = media_id;
            }

            public void setOrder(String order) {
                this.order = order;
            }

            public void setOrder_type(String order_type) {
                this.order_type = order_type;
            }

            public void setSeason_id(int season_id) {
                this.season_id = season_id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTitle_icon(String title_icon) {
                this.title_icon = title_icon;
            }

            @Override
            public String toString() {
                // badge_info is printed with the toString inherited from Object, because
                // GoodBadgeInfo does not override it, so logs show a class name and hash code
                // rather than its colors or text.
                return "ListBean{" +
                        "badge='" + badge + '\'' +
                        ", badge_info=" + badge_info +
                        ", badge_type=" + badge_type +
                        ", cover='" + cover + '\'' +
                        ", index_show='" + index_show + '\'' +
                        ", is_finish=" + is_finish +
                        ", link='" + link + '\'' +
                        ", media_id=" + media_id +
                        ", order='" + order + '\'' +
                        ", order_type='" + order_type + '\'' +
                        ", season_id=" + season_id +
                        ", title='" + title + '\'' +
                        ", title_icon='" + title_icon + '\'' +
                        '}';
            }

            /**
             * Three plain strings with getters and setters and no toString override; values are
             * stored exactly as set.
             */
            public static class GoodBadgeInfo implements Serializable {

                private String bg_color;
                private String bg_color_night;
                private String text;

                public String getBg_color() {
                    return bg_color;
                }

                public String getBg_color_night() {
                    return bg_color_night;
                }

                public String getText() {
                    return text;
                }

                public void setBg_color(String bg_color) {
                    this.bg_color = bg_color;
                }

                public void setBg_color_night(String bg_color_night) {
                    this.bg_color_night = bg_color_night;
                }

                public void setText(String text) {
                    this.text = text;
                }
            }


        }
    }


}

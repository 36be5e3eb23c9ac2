/*
 * Describes one goods item in full: flags for bought, favourited and gift, text remarks, an end
 * time as a long, a default price and sale count, a list of specifications, set meals, lesson
 * chapters, teachers and comments. Most values are read-only, but a few nested beans expose
 * setters (select on set-meal subjects and products, defaultStylePos on product styles, show on
 * lesson chapters), so choices can be recorded on the same objects that are displayed. Only the
 * lesson chapters and their lessons implement Serializable. Unfilled lists are null and numbers 0.
 */
package com.valtabex.qq.normalschooleducation.service.model;

import java.io.Serializable;
import java.util.List;

/**
 * Goods detail: specifications, set meals, lessons, teachers and comments.
 */
public class MallGoodsDetailEntity {

    private int id;
    private String name;
    /**
     * type and saleType are plain ints whose codes this class does not fix; 0 is also their
     * unfilled value.
     */
    private int type;
    private int saleType;
    private boolean buy;
    private boolean favorites;
    private boolean give;
    private String giveDesc;
    private String tag;
    private String courseRemark1;
    private String courseRemark2;
    private String courseTime;
    private String stockTips;
    private String content;
    private String mealRemark;
    /**
     * Kept as a long rather than a formatted string like courseTime; the class states no unit for
     * it.
     */
    private long endTimeLong;
    /**
     * Null if the data has no default specification, so reading its price needs a null check.
     */
    private DefaultItemsBean defaultItems;
    /**
     * This ItemsBean is the goods' own specification class, not the ItemsBean of the same name
     * nested in SetMealsBean.ProductsBean, so imports must name the right one.
     */
    private List<ItemsBean> items;
    private List<SetMealsBean> setMeals;
    private List<MallLessonsBean> mallLessons;
    private List<TeachersBean> teachers;
    private List<CommentsBean> comments;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public int getSaleType() {
        return saleType;
    }

    public boolean isBuy() {
        return buy;
    }

    public boolean isFavorites() {
        return favorites;
    }

    public boolean isGive() {
        return give;
    }

    public String getGiveDesc() {
        return giveDesc;
    }

    public String getTag() {
        return tag;
    }

    public String getCourseRemark1() {
        return courseRemark1;
    }

    public String getCourseRemark2() {
        return courseRemark2;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public String getStockTips() {
        return stockTips;
    }

    public String getContent() {
        return content;
    }

    public String getMealRemark() {
        return mealRemark;
    }

    public long getEndTimeLong() {
        return endTimeLong;
    }

    public DefaultItemsBean getDefaultItems() {
        return defaultItems;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public List<SetMealsBean> getSetMeals() {
        return setMeals;
    }

    public List<MallLessonsBean> getMallLessons() {
        return mallLessons;
    }

    public List<TeachersBean> getTeachers() {
        return teachers;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    /**
     * The default specification: its price and sale count.
     */
    public static class DefaultItemsBean {

        private double price;
        private int saleCount;

        public double getPrice() {
            return price;
        }

        public int getSaleCount() {
            return saleCount;
        }
    }

    /**
     * One specification of the goods.
     */
    public static class ItemsBean {

        private int id;
        private String name;
        private double price;
        private int saleCount;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public int getSaleCount() {
            return saleCount;
        }
    }

    /**
     * A set meal: extra special subjects and products bought together at a discount percentage.
     */
    public static class SetMealsBean {

        private String title;
        /**
         * Plain int; the class does no price arithmetic with it, so any discounted total must be
         * worked out by whoever reads it.
         */
        private int discount;
        private List<SpecialSubjectsBean> specialSubjects;
        private List<ProductsBean> products;

        public String getTitle() {
            return title;
        }

        public int getDiscount() {
            return discount;
        }

        public List<SpecialSubjectsBean> getSpecialSubjects() {
            return specialSubjects;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        /**
         * A special subject offered in the set meal; select is kept by the screen.
         */
        public static class SpecialSubjectsBean {

            private int id;
            private String name;
            private double price;
            /**
             * A freshly filled object starts false unless the data sets it; setSelect changes it
             * afterwards.
             */
            private boolean select;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }

        /**
         * A product offered in the set meal with its styles; select is kept by the screen.
         */
        public static class ProductsBean {

            private String name;
            /**
             * Same rule as the subject flag: false unless filled or set through setSelect.
             */
            private boolean select;
            /**
             * Styles of this product; a different ItemsBean from the goods' specifications,
             * because it also carries defaultStylePos.
             */
            private List<ItemsBean> items;

            public String getName() {
                return name;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            /**
             * One style of the product; defaultStylePos is kept by the screen (-1 when not chosen).
             */
            public static class ItemsBean {

                private int id;
                private String name;
                private double price;
                /**
                 * An unfilled int reads as 0, which is itself a valid position rather than -1, so
                 * anything that relies on -1 meaning not chosen must set it explicitly through
                 * setDefaultStylePos.
                 */
                private int defaultStylePos;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public double getPrice() {
                    return price;
                }

                public int getDefaultStylePos() {
                    return defaultStylePos;
                }

                public void setDefaultStylePos(int defaultStylePos) {
                    this.defaultStylePos = defaultStylePos;
                }
            }
        }
    }

    /**
     * A chapter of the course table; show is kept by the screen. Travels in an Intent.
     */
    public static class MallLessonsBean implements Serializable {

        private String title;
        /**
         * Setter-backed flag; false unless the data or setShow sets it.
         */
        private boolean show;
        /**
         * Lessons of this chapter; this ChildBeanX is Serializable and differs from the reply
         * class of the same simple name under CommentsBean.
         */
        private List<ChildBeanX> child;

        public String getTitle() {
            return title;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }

        public List<ChildBeanX> getChild() {
            return child;
        }

        /**
         * One lesson: its video, trial seconds and type (2 is a download link).
         */
        public static class ChildBeanX implements Serializable {

            private int id;
            private String title;
            private String duration;
            private String videoUrl;
            private int type;
            private boolean isTry;
            /**
             * An int count, so a missing value reads as 0.
             */
            private int trySeconds;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDuration() {
                return duration;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public int getType() {
                return type;
            }

            public boolean isTry() {
                return isTry;
            }

            public int getTrySeconds() {
                return trySeconds;
            }
        }
    }

    /**
     * A teacher of the course.
     */
    public static class TeachersBean {

        private String icon;
        private String name;
        private String summary;
        private String content;

        public String getIcon() {
            return icon;
        }

        public String getName() {
            return name;
        }

        public String getSummary() {
            return summary;
        }

        public String getContent() {
            return content;
        }
    }

    /**
     * A user comment on the goods with its replies.
     */
    public static class CommentsBean {

        private String userName;
        private String createTime;
        private String content;
        /**
         * No range is enforced here, and 0 is also the value when the star count is not filled.
         */
        private int star;
        /**
         * Replies use CommentsBean.ChildBeanX, which holds only userName and content and is not
         * Serializable, unlike the lesson class of the same simple name.
         */
        private List<ChildBeanX> child;

        public String getUserName() {
            return userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public int getStar() {
            return star;
        }

        public List<ChildBeanX> getChild() {
            return child;
        }

        /**
         * A reply to the comment.
         */
        public static class ChildBeanX {

            private String userName;
            private String content;

            public String getUserName() {
                return userName;
            }

            public String getContent() {
                return content;
            }
        }
    }
}

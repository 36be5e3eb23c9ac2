package com.valtabex.qq.normalschooleducation.service.model;

import java.io.Serializable;
import java.util.List;

/**
 * Goods detail: specifications, set meals, lessons, teachers and comments.
 */
public class MallGoodsDetailEntity {

    private int id;
    private String name;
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
    private long endTimeLong;
    private DefaultItemsBean defaultItems;
    private List<ItemsBean> items;
    private List<SetMealsBean> setMeals;
    private List<MallLessonsBean> mallLessons;
    private List<TeachersBean> teachers;
    private List<CommentsBean> comments;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSaleType() {
        return saleType;
    }

    public void setSaleType(int saleType) {
        this.saleType = saleType;
    }

    public boolean isBuy() {
        return buy;
    }

    public void setBuy(boolean buy) {
        this.buy = buy;
    }

    public boolean isFavorites() {
        return favorites;
    }

    public void setFavorites(boolean favorites) {
        this.favorites = favorites;
    }

    public boolean isGive() {
        return give;
    }

    public void setGive(boolean give) {
        this.give = give;
    }

    public String getGiveDesc() {
        return giveDesc;
    }

    public void setGiveDesc(String giveDesc) {
        this.giveDesc = giveDesc;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getCourseRemark1() {
        return courseRemark1;
    }

    public void setCourseRemark1(String courseRemark1) {
        this.courseRemark1 = courseRemark1;
    }

    public String getCourseRemark2() {
        return courseRemark2;
    }

    public void setCourseRemark2(String courseRemark2) {
        this.courseRemark2 = courseRemark2;
    }

    public String getCourseTime() {
        return courseTime;
    }

    public void setCourseTime(String courseTime) {
        this.courseTime = courseTime;
    }

    public String getStockTips() {
        return stockTips;
    }

    public void setStockTips(String stockTips) {
        this.stockTips = stockTips;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMealRemark() {
        return mealRemark;
    }

    public void setMealRemark(String mealRemark) {
        this.mealRemark = mealRemark;
    }

    public long getEndTimeLong() {
        return endTimeLong;
    }

    public void setEndTimeLong(long endTimeLong) {
        this.endTimeLong = endTimeLong;
    }

    public DefaultItemsBean getDefaultItems() {
        return defaultItems;
    }

    public void setDefaultItems(DefaultItemsBean defaultItems) {
        this.defaultItems = defaultItems;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public List<SetMealsBean> getSetMeals() {
        return setMeals;
    }

    public void setSetMeals(List<SetMealsBean> setMeals) {
        this.setMeals = setMeals;
    }

    public List<MallLessonsBean> getMallLessons() {
        return mallLessons;
    }

    public void setMallLessons(List<MallLessonsBean> mallLessons) {
        this.mallLessons = mallLessons;
    }

    public List<TeachersBean> getTeachers() {
        return teachers;
    }

    public void setTeachers(List<TeachersBean> teachers) {
        this.teachers = teachers;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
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

        public void setPrice(double price) {
            this.price = price;
        }

        public int getSaleCount() {
            return saleCount;
        }

        public void setSaleCount(int saleCount) {
            this.saleCount = saleCount;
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

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public int getSaleCount() {
            return saleCount;
        }

        public void setSaleCount(int saleCount) {
            this.saleCount = saleCount;
        }
    }

    /**
     * A set meal: extra special subjects and products bought together at a discount percentage.
     */
    public static class SetMealsBean {

        private String title;
        private int discount;
        private List<SpecialSubjectsBean> specialSubjects;
        private List<ProductsBean> products;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }

        public List<SpecialSubjectsBean> getSpecialSubjects() {
            return specialSubjects;
        }

        public void setSpecialSubjects(List<SpecialSubjectsBean> specialSubjects) {
            this.specialSubjects = specialSubjects;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        public void setProducts(List<ProductsBean> products) {
            this.products = products;
        }

        /**
         * A special subject offered in the set meal; select is kept by the screen.
         */
        public static class SpecialSubjectsBean {

            private int id;
            private String name;
            private double price;
            private boolean select;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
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
            private boolean select;
            private List<ItemsBean> items;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * One style of the product; defaultStylePos is kept by the screen (-1 when not chosen).
             */
            public static class ItemsBean {

                private int id;
                private String name;
                private double price;
                private int defaultStylePos;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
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
        private boolean show;
        private List<ChildBeanX> child;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public void setChild(List<ChildBeanX> child) {
            this.child = child;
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
            private int trySeconds;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public boolean isTry() {
                return isTry;
            }

            public void setTry(boolean aTry) {
                isTry = aTry;
            }

            public int getTrySeconds() {
                return trySeconds;
            }

            public void setTrySeconds(int trySeconds) {
                this.trySeconds = trySeconds;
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

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    /**
     * A user comment on the goods with its replies.
     */
    public static class CommentsBean {

        private String userName;
        private String createTime;
        private String content;
        private int star;
        private List<ChildBeanX> child;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public List<ChildBeanX> getChild() {
            return child;
        }

        public void setChild(List<ChildBeanX> child) {
            this.child = child;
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

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}

/*
 * Every nested class is Serializable too, because Java serialization writes the whole object graph
 * and throws NotSerializableException at the first member that is not. The priced summary is kept
 * as the server sent it: nothing here adds up totalPrice or subtracts discountAmount. product is a
 * single goods entry and products is a list, and each of them has its own ItemBean class.
 */
package com.valtabex.qq.normalschooleducation.service.model;

import java.io.Serializable;
import java.util.List;

/**
 * A confirmed order before payment: its goods, coupons, price and delivery address.
 */
public class CommitOrderResultEntity implements Serializable {

    /**
     * No member has a setter, so an order cannot be edited through these classes once it is
     * parsed.
     */
    private double discountAmount;
    private String key;
    private List<PreferentialsBean> preferentials;
    private ProductBean product;
    private List<ProductsBean> products;
    private boolean showAddress;
    private List<SpecialSubjectsBean> specialSubjects;
    private String title;
    /**
     * Prices are doubles, so sums carry binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double totalPrice;
    /**
     * Holds one address object, not a list, and stays null when the parsed data has none.
     */
    private UserAddressesBean userAddresses;

    public double getDiscountAmount() {
        return discountAmount;
    }

    public String getKey() {
        return key;
    }

    public List<PreferentialsBean> getPreferentials() {
        return preferentials;
    }

    public ProductBean getProduct() {
        return product;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public boolean getShowAddress() {
        return showAddress;
    }

    public List<SpecialSubjectsBean> getSpecialSubjects() {
        return specialSubjects;
    }

    public String getTitle() {
        return title;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public UserAddressesBean getUserAddresses() {
        return userAddresses;
    }

    public static class PreferentialsBean implements Serializable {

        private int id;
        private double money;
        private String name;

        public int getId() {
            return id;
        }

        public double getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }
    }

    public static class ProductBean implements Serializable {

        private ItemBean item;
        private String name;
        private String picture;

        public ItemBean getItem() {
            return item;
        }

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        /**
         * This ItemBean carries both a name and a price, while the one inside ProductsBean carries
         * only a price, so the two are not interchangeable.
         */
        public static class ItemBean implements Serializable {

            private String name;
            private double price;

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }
        }
    }

    public static class ProductsBean implements Serializable {

        private ItemBean item;
        private String name;

        public ItemBean getItem() {
            return item;
        }

        public String getName() {
            return name;
        }

        /**
         * It has the same simple name as ProductBean.ItemBean but is a separate type, so refer to
         * it as ProductsBean.ItemBean.
         */
        public static class ItemBean implements Serializable {

            private double price;

            public double getPrice() {
                return price;
            }
        }
    }

    public static class SpecialSubjectsBean implements Serializable {

        private String name;
        private double price;

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }
    }

    /**
     * Its address fields match those of AddressListEntity, except that this copy has no
     * defaultStatus.
     */
    public static class UserAddressesBean implements Serializable {

        private String city;
        private String detailAddress;
        private int id;
        private String name;
        private String phoneNumber;
        private String province;
        private String region;

        public String getCity() {
            return city;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getProvince() {
            return province;
        }

        public String getRegion() {
            return region;
        }
    }
}

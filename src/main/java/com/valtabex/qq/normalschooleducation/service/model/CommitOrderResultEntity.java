package com.valtabex.qq.normalschooleducation.service.model;

import java.io.Serializable;
import java.util.List;

/**
 * A confirmed order before payment: its goods, coupons, price and delivery address.
 */
public class CommitOrderResultEntity implements Serializable {

    private double discountAmount;
    private String key;
    private List<PreferentialsBean> preferentials;
    private ProductBean product;
    private List<ProductsBean> products;
    private boolean showAddress;
    private List<SpecialSubjectsBean> specialSubjects;
    private String title;
    private double totalPrice;
    private UserAddressesBean userAddresses;

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<PreferentialsBean> getPreferentials() {
        return preferentials;
    }

    public void setPreferentials(List<PreferentialsBean> preferentials) {
        this.preferentials = preferentials;
    }

    public ProductBean getProduct() {
        return product;
    }

    public void setProduct(ProductBean product) {
        this.product = product;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    public boolean getShowAddress() {
        return showAddress;
    }

    public void setShowAddress(boolean showAddress) {
        this.showAddress = showAddress;
    }

    public List<SpecialSubjectsBean> getSpecialSubjects() {
        return specialSubjects;
    }

    public void setSpecialSubjects(List<SpecialSubjectsBean> specialSubjects) {
        this.specialSubjects = specialSubjects;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public UserAddressesBean getUserAddresses() {
        return userAddresses;
    }

    public void setUserAddresses(UserAddressesBean userAddresses) {
        this.userAddresses = userAddresses;
    }

    public static class PreferentialsBean implements Serializable {

        private int id;
        private double money;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class ProductBean implements Serializable {

        private ItemBean item;
        private String name;
        private String picture;

        public ItemBean getItem() {
            return item;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public static class ItemBean implements Serializable {

            private String name;
            private double price;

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
        }
    }

    public static class ProductsBean implements Serializable {

        private ItemBean item;
        private String name;

        public ItemBean getItem() {
            return item;
        }

        public void setItem(ItemBean item) {
            this.item = item;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public static class ItemBean implements Serializable {

            private double price;

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }
        }
    }

    public static class SpecialSubjectsBean implements Serializable {

        private String name;
        private double price;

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
    }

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

        public void setCity(String city) {
            this.city = city;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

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

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }
    }
}

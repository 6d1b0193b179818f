/*
 * Models a three-level region tree: each top entry has a name, a code and a city list, each city
 * has its own area list, and each area is a name and code pair.
 */
package com.evbelio.iscoding.vientianeshoppingmall.vshoppingmall.mine.bean;

import java.util.List;

public class JsonChooseCityBean {
    private String name;
    private String code;
    private List<CitylistBean> citylist;

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public List<CitylistBean> getCitylist() {
        return citylist;
    }

    /**
     * Returns the same value as getName, so it is null when name was not set.
     */
    public String getPickerViewText() {
        return name;
    }

    public static class CitylistBean {
        private String name;
        private String code;
        /**
         * arealist is null rather than empty when its key is absent.
         */
        private List<ArealistBean> arealist;

        public String getName() {
            return name;
        }

        public String getCode() {
            return code;
        }

        public List<ArealistBean> getArealist() {
            return arealist;
        }

        public static class ArealistBean {
            private String name;
            private String code;

            public String getName() {
                return name;
            }

            public String getCode() {
                return code;
            }
        }
    }
}

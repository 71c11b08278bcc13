/*
 * Gson model: the JSON array under key AdActivity fills AdsArrayList, one AdsClass per element,
 * holding string fields.
 */
package com.MelroRix.OurMoreAppView;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GsonRespone {

    @SerializedName("AdActivity")
    public ArrayList<AdsClass> AdsArrayList = new ArrayList<>();

    public class AdsClass
    {
        public String App_id;
        public String Name;
        public String Link;
        public String Image;
        public String Banner;
    }
}

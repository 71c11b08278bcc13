/*
 * Holds process-wide static state shared by activities and adapters: per-category chosen-string
 * lists, a vibration switch and navigation flags.
 */
package com.MelroRix;

import java.util.ArrayList;

public class values {

        public static int Choice_tvac;
       public static int on =1;
        public static ArrayList<String> mylistac = new ArrayList<>();
        public static ArrayList<String> mylisttv = new ArrayList<>();
        public static ArrayList<String> mylistcar = new ArrayList<>();
        public static int Flag = 0;

}

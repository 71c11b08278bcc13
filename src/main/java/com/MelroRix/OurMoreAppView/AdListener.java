/*
 * Single-method callback that receives the link string of a clicked ad.
 */
package com.MelroRix.OurMoreAppView;

public interface AdListener
  {
      void onaddclick(String AdLink);
}

package com.jh.adapters;

// The ad unit that quasaTra.JCDMy.eivpx.InterstitialAdListener passes back.
public class xXn {
}

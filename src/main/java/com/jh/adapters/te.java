package com.jh.adapters;

// The ad unit that quasaTra.JCDMy.eivpx.BannerAdListener passes back.
public class te {
}

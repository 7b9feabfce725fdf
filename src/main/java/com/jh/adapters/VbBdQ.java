package com.jh.adapters;

// The ad unit that quasaTra.JCDMy.eivpx.NativeAdListener passes back.
public class VbBdQ {
}

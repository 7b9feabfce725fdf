package com.jh.adapters;

// The ad unit that quasaTra.JCDMy.eivpx.AdListener passes back.
public class UUx {
}

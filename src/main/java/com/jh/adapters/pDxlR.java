package com.jh.adapters;

// The ad unit that quasaTra.JCDMy.eivpx.VideoAdListener passes back.
public class pDxlR {
}

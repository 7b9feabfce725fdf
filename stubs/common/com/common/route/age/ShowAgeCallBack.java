// Stand-in for the maker's common library, which can't be had: only the members that this library calls.
package com.common.route.age;

public interface ShowAgeCallBack {
    void ageFinish(Boolean result, Boolean isChildUser);
}

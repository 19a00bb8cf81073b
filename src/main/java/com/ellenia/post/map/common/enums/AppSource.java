/*
 * Integer app-source codes kept as plain int constants. The values are not contiguous (1, then 4
 * through 11), so code must not use them as array indexes or assume every number in that range has
 * a code.
 */
package com.ellenia.post.map.common.enums;

public class AppSource {

    public static final  int DELIVERY_USER = 1;//用户版
    public static final int DELIVERY_DRIVER = 4;//司机版
    public static final int DELIVERY_COMPANY = 5;//企业版
    public static final int DELIVERY_SPECIAL_DRIVER = 6;//专车司机版
    public static final int DELIVERY_PORTER = 7;//搬运司机端
    public static final int DELIVERY_INTERNATIONAL_USER = 8;//国际用户版
    public static final int DELIVERY_INTERNATIONAL_DRIVER = 9;//国际司机端
    public static final int DELIVERY_USER_HOUSE = 10;//搬家
    public static final int DELIVERY_COMPANY_SPECIAL_DRIVER = 11;//企业版专车司机端





}

package com.aldeto.supai.model;

/**
 * 商品附加信息（服务器随商品返回，客户端不读取其内容）
 * @ClassName CommodityAdditionalInfo
 */
public class CommodityAdditionalInfo {

}

/*
 * Adds no fields and carries only the data inherited from ResultInfo.
 */
package com.aldeto.supai.model;

public class CommodityFeedbackResultInfo extends ResultInfo {

}

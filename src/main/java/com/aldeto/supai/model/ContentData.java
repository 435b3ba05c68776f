/*
 * Empty base type; HotbookContentData extends it to add its own payload.
 */
package com.aldeto.supai.model;


public class ContentData {


}

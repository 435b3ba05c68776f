/*
 * Interface with two int-returning methods; the second takes an ExpressInfo and a type.
 */
package com.aldeto.supai.model;

public interface ExpressController {
	
	public int searchExpress();
	
	public int searchExpressHandler(ExpressInfo kuaidiinfo, int type);
}

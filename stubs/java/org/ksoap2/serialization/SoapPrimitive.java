package org.ksoap2.serialization;

/**
 * Stand-in for ksoap2's SoapPrimitive (org.ksoap2.serialization), which no registry serves: a
 * simple SOAP value; toString() gives the value's text.
 */
public class SoapPrimitive {

	private final String value;

	/**
	 * This stub takes only the value, unlike ksoap2, whose constructor also takes the namespace
	 * and name.
	 */
	public SoapPrimitive(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}

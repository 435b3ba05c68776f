package org.ksoap2.serialization;

/**
 * Stand-in for ksoap2's SoapPrimitive (org.ksoap2.serialization), which no registry serves: a
 * simple SOAP value with its namespace and name; toString() gives the value's text.
 */
public class SoapPrimitive {

	private final String namespace;

	private final String name;

	private final String value;

	public SoapPrimitive(String namespace, String name, String value) {
		this.namespace = namespace;
		this.name = name;
		this.value = value;
	}

	@Override
	public String toString() {
		return value;
	}
}

/*
 * Holds one contact's name, numbers, company, email and address plus a user id. equals and
 * hashCode both work over the same three fields: contactname, contactphonenumber and contacttel.
 */
package com.aldeto.supai.model;

public class Contacts {

	private String contactname;
	private String contactphonenumber;
	private String contacttel;
	private String contactcompany;
	private String contactemail;
	private String contactaddress;
	/**
	 * userid takes no part in equals or hashCode, so two contacts for different users with the
	 * same name and numbers compare equal.
	 */
	private int userid;

	/**
	 * Two contacts are equal when contactname, contactphonenumber and contacttel each match, with
	 * null matching only null. The first two checks return false at once on a mismatch, while the
	 * tel check only records its result in b, which is then returned.
	 */
	@Override
	public boolean equals(Object obj) {
		boolean b = true;
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
		// Contacts.
		if (getClass() != obj.getClass())
			return false;
		Contacts other = (Contacts) obj;
		if (contactname == null) {
			if (other.contactname != null)
				return false;
		} else if (!contactname.equals(other.contactname))
			return false;
		if (contactphonenumber == null) {
			if (other.contactphonenumber != null)
				return false;
		} else if (!contactphonenumber.equals(other.contactphonenumber))
			return false;
		if (contacttel == null) {
			if (other.contacttel != null)
				b = false;
		} else if (!contacttel.equals(other.contacttel))
			b = false;
		return b;
	}

	public String getContactAddress() {
		return contactaddress;
	}

	public String getContactCompany() {
		return contactcompany;
	}

	public String getContactEmail() {
		return contactemail;
	}

	public String getContactName() {
		return contactname;
	}

	public String getContactPhoneNumber() {
		return contactphonenumber;
	}

	public String getContactTel() {
		return contacttel;
	}

	public int getUserID() {
		return userid;
	}

	/**
	 * Mixes in the same three fields equals compares, so equal contacts get equal hashes; with all
	 * three null the result is 31*(31*(31*1+0)+0)+0 = 29791.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result
				+ ((contactname == null) ? 0 : contactname.hashCode());
		result = prime
				* result
				+ ((contactphonenumber == null) ? 0 : contactphonenumber
						.hashCode());
		result = prime * result
				+ ((contacttel == null) ? 0 : contacttel.hashCode());
		return result;
	}

	public void setContactAddress(String contactaddress) {
		this.contactaddress = contactaddress;
	}

	public void setContactCompany(String contactcompany) {
		this.contactcompany = contactcompany;
	}

	public void setContactEmail(String contactemail) {
		this.contactemail = contactemail;
	}

	public void setContactName(String contactname) {
		this.contactname = contactname;
	}

	public void setContactPhoneNumber(String contactphonenumber) {
		this.contactphonenumber = contactphonenumber;
	}

	public void setContactTel(String contacttel) {
		this.contacttel = contacttel;
	}

	public void setUserID(int userid) {
		this.userid = userid;
	}

}

/*
 * Mutable bean describing how an identity document was read: the reading date with the time kept
 * apart as a string, the reading type, a manual reading reason, the id type, a thumb reason and
 * the document number. It holds no logic. Each field has a plain getter and setter and stays null
 * until it is set.
 */
package be.evvovia.eattest.model;

import java.util.Date;

public class IdentityDocument {

	private Date readingDate;

	private String readingTime;

	private String readingType;

	private String manualReadingReason;

	private String idType;

	private String thumbReason;

	private String number;

	public String getReadingTime() {
		return readingTime;
	}

	public void setReadingTime(String readingTime) {
		this.readingTime = readingTime;
	}

	public Date getReadingDate() {
		return readingDate;
	}

	public void setReadingDate(Date readingDate) {
		this.readingDate = readingDate;
	}

	public String getReadingType() {
		return readingType;
	}

	public void setReadingType(String readingType) {
		this.readingType = readingType;
	}

	public String getManualReadingReason() {
		return manualReadingReason;
	}

	public void setManualReadingReason(String manualReadingReason) {
		this.manualReadingReason = manualReadingReason;
	}

	public String getIdType() {
		return idType;
	}

	public void setIdType(String idType) {
		this.idType = idType;
	}

	public String getThumbReason() {
		return thumbReason;
	}

	public void setThumbReason(String thumbReason) {
		this.thumbReason = thumbReason;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

}

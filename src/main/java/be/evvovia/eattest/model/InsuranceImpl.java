package be.evvovia.eattest.model;

/**
 * The patient's insurance. Mutable bean with no checks, so every field may be null.
 */
public class InsuranceImpl {

	/**
	 * The code of the insurance organism, e.g. "100".
	 */
	private String insuranceCode;

	/**
	 * The patient's registration number at that organism.
	 */
	private String membership;

	public String getInsuranceCode() {
		return insuranceCode;
	}

	public void setInsuranceCode(String insuranceCode) {
		this.insuranceCode = insuranceCode;
	}

	public String getMembership() {
		return membership;
	}

	public void setMembership(String membership) {
		this.membership = membership;
	}
}

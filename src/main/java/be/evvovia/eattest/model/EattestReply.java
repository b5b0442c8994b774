/*
 * Mutable holder for an eAttest reply: the attest data list, an invoicing number and the xades
 * bytes.
 */
package be.evvovia.eattest.model;

import java.util.List;

public class EattestReply {

	private List<EAttestDataImpl> eAttestData;
	private String invoicingNumber;
	private byte[] xades;

	public byte[] getXades() {
		// A missing xades is returned as a new empty array, so callers can read its length without
		// a null check.
		if (xades == null) {
			return new byte[0];
		} else {
			return xades;
		}
	}

	public void setXades(byte[] xades) {
		this.xades = xades;
	}

	public List<EAttestDataImpl> geteAttestData() {
		return eAttestData;
	}

	public void seteAttestData(List<EAttestDataImpl> eAttestData) {
		this.eAttestData = eAttestData;
	}

	public String getInvoicingNumber() {
		return invoicingNumber;
	}

	public void setInvoicingNumber(String invoicingNumber) {
		this.invoicingNumber = invoicingNumber;
	}
}

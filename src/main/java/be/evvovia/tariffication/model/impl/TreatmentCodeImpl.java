/*
 * Holds one treatment line as plain fields behind the TreatmentCode getters. The request mapper
 * reads it through that interface into the six contents of one claim item.
 */
package be.evvovia.tariffication.model.impl;

import be.evvovia.tariffication.model.TreatmentCode;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Mutable bean read from JSON through its setters, with no checks.
 */
public class TreatmentCodeImpl implements TreatmentCode {

    /**
     * No field is checked, so any of them may be null, and each one becomes a content of its own
     * claim item.
     */
    private String code;
    private String teethNumber;
    private Date date;
    /**
     * A BigDecimal, so the request mapper writes it into the content's decimal field rather than
     * its text.
     */
    private BigDecimal honorary;
    private String relativePrestation;
    private String thirdPartyAuthorization;

    @Override
    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    @Override
    public String getTeethNumber() {
        return teethNumber;
    }

    public void setTeethNumber(String teethNumber) {
        this.teethNumber = teethNumber;
    }

    @Override
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        // The given Date is stored as is, so later changes to that object by the caller show
        // through this getter.
        this.date = date;
    }

    @Override
    public BigDecimal getHonorary() {
        return honorary;
    }

    public void setHonorary(BigDecimal honorary) {
        this.honorary = honorary;
    }

    @Override
    public String getRelativePrestation() {
        return relativePrestation;
    }

    public void setRelativePrestation(String relativePrestation) {
        this.relativePrestation = relativePrestation;
    }

    @Override
    public String getThirdPartyAuthorization() {
        return thirdPartyAuthorization;
    }

    public void setThirdPartyAuthorization(String thirdPartyAuthorization) {
        this.thirdPartyAuthorization = thirdPartyAuthorization;
    }
}

package be.evvovia.eattest.model;

import be.evvovia.prescription.model.EhealthRequest;
import be.evvovia.tariffication.model.impl.TreatmentCodeImpl;
import be.evvovia.utils.unification.PatientFiller;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Eattest data
 */
public interface EAttestRequest extends PatientFiller, EhealthRequest {
    /**
     * @return the number of bce
     */
    String getNumBce();

    /**
     * @return the amount to be paid by patient
     */
    BigDecimal getPatientExtra();

    /**
     * @return the amount paid by the patient
     */
    BigDecimal getPatientPaid();

    /**
     * @return the treatment date
     */
    Date getTreatmentDate();

    /**
     * @return the list of treatment
     */
    List<TreatmentCodeImpl> getTreatments();

    /**
     * Sex is kept as free text; no value set is enforced here.
     */
    String getPatientSex();

    /**
     * This returns the concrete InsuranceImpl, not an interface type.
     */
    InsuranceImpl getInsurance();

    /**
     * @return the treatment reason
     */
    String getTreatmentReason();

    /**
     * @return the identity document
     */
    IdentityDocument getIdentityDocument();
}

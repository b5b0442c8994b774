/*
 * Declares what a cancellation carries beyond the inherited patient and eHealth request data:
 * invoicing number, reason, start period, patient sex and insurance.
 */
package be.evvovia.eattest.model;

import be.evvovia.prescription.model.EhealthRequest;
import be.evvovia.utils.unification.PatientFiller;

import java.util.Date;

/**
 * Used to cancel an Eattest request
 */
public interface EAttestCancellationRequest extends PatientFiller, EhealthRequest {

    Date getStartPeriod();

    String getCancellationReason();

    String getInvoicingNumber();

    String getPatientSex();

    InsuranceImpl getInsurance();
}

package be.evvovia.eattest.model;

import be.evvovia.tariffication.model.TreatmentCode;

import java.math.BigDecimal;

import org.joda.time.DateTime;

/**
 * Prestation of eattest
 */
public interface EAttestData {

    /**
     * @return the refusal by the nidhi
     */
    String getRefusalNidhi();

    /**
     * @return the FO against the refusal
     */
    String getRefusal();

    /**
     * @return the justification against the refusal
     */
    String getJustification();

    /**
     * @return the treatment code
     */

    TreatmentCode getTreatmentCode();

    /**
     * @return the amount refused by the nidhi
     */

    BigDecimal getAmountOfRefund();

    /**
     * @return the numerot od tariff
     */

    String getCode();

    /**
     * @return the amount paid by the insurance organism
     */
    BigDecimal getHonorary();

    /**
     * @return the prestation
     */
    String getRelativePrestation();

    /**
     * @return the number of teeth
     */
    String getTeethNumber();

    /**
     * @return the number of approved treatments
     */
    String getThirdPartyAuthorization();

    /**

     * @return the amount paid by the patient
     */
    BigDecimal getUserFees();

    /**
     * @return the paid amount
     */
    BigDecimal getPayment();

    /**
     * Unlike the other dates in this model, this one uses Joda DateTime.
     */
    DateTime getRefusalDate();


    /**
     * This is a fluent builder contract: every setter returns the builder. The treatment date is
     * not part of it.
     */
    interface Builder {

        Builder refusalNidhi(String val);

        Builder refusal(String val);

        Builder justification(String val);

        Builder treatmentCode(TreatmentCode val);

        Builder amountOfRefund(BigDecimal val);

        Builder code(String val);

        Builder honorary(BigDecimal val);

        Builder relativePrestation(String val);

        Builder teethNumber(String val);

        Builder thirdPartyAuthorization(String val);

        Builder userFees(BigDecimal val);

        Builder payment(BigDecimal val);

        Builder refusalDate(DateTime value);

        EAttestData build();
    }
}

/*
 * Holds one attestation line item in final fields: amounts, tariff code, teeth, authorization,
 * refusal details, treatment code and a treatment date. Values enter only through the nested
 * builders. newBuilder returns an ImplBuilder, whose setters return ImplBuilder for chaining, and
 * build() passes the builder to the private constructor, which copies each field. The abstract
 * Builder implements EAttestData.Builder, so code that knows only that interface can fill an
 * instance as well.
 */
package be.evvovia.eattest.model;

import be.evvovia.tariffication.model.TreatmentCode;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.math.BigDecimal;
import java.util.Date;

import org.joda.time.DateTime;

/**
 * Pojo object for the EAttestData object
 * See {@link EAttestData} for more information
 */
public class EAttestDataImpl implements EAttestData {
    /**
     * No setter and no constructor checks a value, so any field may be null.
     */
    private final BigDecimal amountOfRefund;
    private final String code;
    private final BigDecimal honorary;
    private final String relativePrestation;
    private final String teethNumber;
    private final String thirdPartyAuthorization;
    /**
     * The only field not exposed by EAttestData. It is a java.util.Date, while refusalDate is a
     * Joda DateTime.
     */
    private final Date treatmentDate;
    private final BigDecimal userFees;
    private final BigDecimal payment;
    private final String refusal;
    private final DateTime refusalDate;
    private final String refusalNidhi;
    private final String justification;
    private final TreatmentCode treatmentCode;

    /**
     * Private, so instances come only from a builder's build(); each of the fourteen fields is
     * copied as is.
     */
    private EAttestDataImpl(EAttestDataImpl.Builder builder) {
        this.amountOfRefund = builder.amountOfRefund;
        this.code = builder.code;
        this.honorary = builder.honorary;
        this.relativePrestation = builder.relativePrestation;
        this.teethNumber = builder.teethNumber;
        this.thirdPartyAuthorization = builder.thirdPartyAuthorization;
        this.treatmentDate = builder.treatmentDate;
        this.userFees = builder.userFees;
        this.payment = builder.payment;
        this.refusal = builder.refusal;
        this.refusalDate = builder.refusalDate;
        this.refusalNidhi = builder.refusalNidhi;
        this.justification = builder.justification;
        this.treatmentCode = builder.treatmentCode;
    }

    /**
     * Returns a fresh ImplBuilder with every field null.
     */
    public static EAttestDataImpl.Builder<? extends EAttestDataImpl.Builder, ? extends EAttestData> newBuilder() {
        return new EAttestDataImpl.ImplBuilder();
    }

    @Override
    public BigDecimal getAmountOfRefund() {
        return amountOfRefund;
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public BigDecimal getHonorary() {
        return honorary;
    }

    @Override
    public String getJustification() {
        return justification;
    }

    @Override
    public BigDecimal getPayment() {
        return payment;
    }

    @Override
    public String getRefusal() {
        return refusal;
    }

    @Override
    public DateTime getRefusalDate() {
        return refusalDate;
    }

    @Override
    public String getRefusalNidhi() {
        return refusalNidhi;
    }

    @Override
    public String getRelativePrestation() {
        return relativePrestation;
    }

    @Override
    public String getTeethNumber() {
        return teethNumber;
    }

    @Override
    public String getThirdPartyAuthorization() {
        return thirdPartyAuthorization;
    }

    @Override
    public TreatmentCode getTreatmentCode() {
        return treatmentCode;
    }

    @Override
    public BigDecimal getUserFees() {
        return userFees;
    }

    /**
     * Not declared in EAttestData, so callers that hold the interface type cannot reach it.
     */
    public Date getTreatmentDate() {
        return treatmentDate;
    }

    /**
     * Prints the amounts, code, prestation, teeth, authorization and treatment date; the refusal
     * fields, justification and treatment code are left out.
     */
    @Override
    public String toString() {
        return "EAttestData{" +
                "amountOfRefund=" + amountOfRefund +
                ", code='" + code + '\'' +
                ", honorary=" + honorary +
                ", relativePrestation='" + relativePrestation + '\'' +
                ", teethNumber='" + teethNumber + '\'' +
                ", thirdPartyAuthorization='" + thirdPartyAuthorization + '\'' +
                ", treatmentDate=" + treatmentDate +
                ", userFees=" + userFees +
                ", payment=" + payment +
                '}';
    }

    /**
     * Jackson skips JSON properties that have no matching setter instead of failing. With the
     * empty prefix, names such as honorary or teethNumber map to the setters of the same name.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    @JsonPOJOBuilder(withPrefix = "", buildMethodName = "build")
    static public class ImplBuilder extends EAttestDataImpl.Builder<ImplBuilder, EAttestData> {
        /**
         * Gives the same result as the inherited build(); both call the private constructor.
         */
        @Override
        public EAttestData build() {
            return new EAttestDataImpl(this);
        }

        @Override
        public ImplBuilder self() {
            return this;
        }
    }

    /**
     * Setters return B, which is bounded by this class and so also by EAttestData.Builder. That
     * satisfies the interface's Builder return types while keeping the concrete type for chaining.
     */
    public static abstract class Builder<B extends EAttestDataImpl.Builder, T extends EAttestData> implements EAttestData.Builder {
        private BigDecimal amountOfRefund;
        private String code;
        private BigDecimal honorary;
        private String numberOfTariff;
        private DateTime refusalDate;
        private String refusalNidhi;
        private String relativePrestation;
        private String teethNumber;
        private String thirdPartyAuthorization;
        private Date treatmentDate;
        private BigDecimal userFees;
        private BigDecimal payment;
        private String refusal;
        private String justification;
        private TreatmentCode treatmentCode;

        /**
         * Protected, so only subclasses such as ImplBuilder can create a builder.
         */
        protected Builder() {

        }

        /**
         * Each setter stores its value and returns self(). There is no validation, and repeating a
         * call keeps the last value.
         */
        public B amountOfRefund(BigDecimal val) {
            this.amountOfRefund = val;
            return self();
        }

        public EAttestData build() {
            return new EAttestDataImpl(this);
        }

        public B code(String val) {
            this.code = val;
            return self();
        }

        public B honorary(BigDecimal val) {
            this.honorary = val;
            return self();
        }

        public B justification(String val) {
            this.justification = val;
            return self();
        }

        public B payment(BigDecimal val) {
            this.payment = val;
            return self();
        }

        public B refusal(String val) {
            this.refusal = val;
            return self();
        }

        public B refusalDate(DateTime value){
            this.refusalDate = value;
            return self();
        }

        public B refusalNidhi(String value){
            this.refusalNidhi = value;
            return self();
        }

        public B relativePrestation(String val) {
            this.relativePrestation = val;
            return self();
        }

        public abstract B self();

        public B teethNumber(String val) {
            this.teethNumber = val;
            return self();
        }

        public B thirdPartyAuthorization(String val) {
            this.thirdPartyAuthorization = val;
            return self();
        }

        /**
         * Not declared in EAttestData.Builder. It returns this directly as the raw Builder, so a
         * chain continues with the raw type after it.
         */
        public EAttestDataImpl.Builder treatmentDate(Date val) {
            this.treatmentDate = val;
            return this;
        }

        public B treatmentCode(TreatmentCode val) {
            this.treatmentCode = val;
            return self();
        }

        public B userFees(BigDecimal val) {
            this.userFees = val;
            return self();
        }


    }
}

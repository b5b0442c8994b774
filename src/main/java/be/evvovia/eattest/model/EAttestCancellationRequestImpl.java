/*
 * Holds a cancellation request in final fields that are filled only from a builder, which Jackson
 * also uses to read JSON. The abstract Builder keeps mutable copies of the fields, and its setters
 * return the self type B so calls can chain. BuilderImpl fixes that type and creates the object. A
 * builder can start empty, from another builder, or from an existing request via newBuilder, so a
 * changed copy can be built while the original stays as it is.
 */
package be.evvovia.eattest.model;

import be.evvovia.prescription.model.impl.EhealthRequestImpl;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.util.Date;

/**
 * Jackson creates instances through BuilderImpl, since this class has no no-argument constructor.
 */
@JsonDeserialize(builder = EAttestCancellationRequestImpl.BuilderImpl.class)
public class EAttestCancellationRequestImpl extends EhealthRequestImpl implements EAttestCancellationRequest {

    private final String niss;
    private final String eidCardNumber;
    private final String cancellationReason;
    private final String invoicingNumber;
    private final String patientLastName;
    private final String patientFirstName;
    private final String patientSex;
    private final InsuranceImpl insurance;
    private final Date startPeriod;

    /**
     * super(builder) fills the inherited eHealth request fields first, then the nine fields of
     * this class are copied. Nothing is checked, so any of them may be null.
     */
    public EAttestCancellationRequestImpl(EAttestCancellationRequestImpl.Builder builder) {
        super(builder);
        this.niss = builder.niss;
        this.eidCardNumber = builder.eidCardNumber;
        this.cancellationReason = builder.cancellationReason;
        this.invoicingNumber = builder.invoicingNumber;
        this.patientLastName = builder.patientLastName;
        this.patientFirstName = builder.patientFirstName;
        this.insurance = builder.insurance;
        this.patientSex = builder.patientSex;
        this.startPeriod = builder.startPeriod;
    }

    /**
     * Starts a builder preloaded through the getters of an existing request, so callers can change
     * a few fields and build a new request.
     */
    public static EAttestCancellationRequestImpl.Builder<? extends EAttestCancellationRequestImpl.Builder, ? extends EAttestCancellationRequest> newBuilder(EAttestCancellationRequest eAttestRequest) {
        return new BuilderImpl(eAttestRequest);
    }

    @Override
    public String getPatientSex() {
        return patientSex;
    }

    @Override
    public InsuranceImpl getInsurance() {
        return insurance;
    }

    @Override
    public Date getStartPeriod() {
        return startPeriod;
    }

    @Override
    public String getNiss() {
        return niss;
    }

    @Override
    public String getEidCardNumber() {
        return eidCardNumber;
    }

    @Override
    public String getCancellationReason() {
        return cancellationReason;
    }

    @Override
    public String getInvoicingNumber() {
        return invoicingNumber;
    }

    @Override
    public String getPatientLastName() {
        return patientLastName;
    }

    @Override
    public String getPatientFirstName() {
        return patientFirstName;
    }

    /**
     * The empty prefix lets Jackson match JSON names such as niss or invoicingNumber to the
     * setters of the same name, then call build().
     */
    @JsonPOJOBuilder(buildMethodName = "build", withPrefix = "")
    public static class BuilderImpl extends EAttestCancellationRequestImpl.Builder<EAttestCancellationRequestImpl.Builder, EAttestCancellationRequest> {
        /**
         * Used by Jackson; every field starts null.
         */
        public BuilderImpl() {

        }

        public BuilderImpl(EAttestCancellationRequest eAttestRequest) {
            super(eAttestRequest);
        }

        /**
         * B is fixed to the raw Builder here, so setters called on a BuilderImpl return Builder,
         * not BuilderImpl.
         */
        @Override
        public BuilderImpl self() {
            return this;
        }

        @Override
        public EAttestCancellationRequest build() {
            return new EAttestCancellationRequestImpl(this);
        }
    }

    /**
     * B is the concrete builder type the setters return, and T is the request type that build()
     * returns. The parent builder is parameterized the same way for the inherited fields.
     */
    public static abstract class Builder<B extends EAttestCancellationRequestImpl.Builder, T extends EAttestCancellationRequest> extends EhealthRequestImpl.Builder<B, T> {
        private String niss;
        private String eidCardNumber;
        private String cancellationReason;
        private String invoicingNumber;
        private String patientLastName;
        private String patientFirstName;
        private String patientSex;
        private InsuranceImpl insurance;
        private Date startPeriod;

        /**
         * Copies the parent part and all nine fields from another builder, so the two can diverge
         * from the same state.
         */
        public Builder(EAttestCancellationRequestImpl.Builder<? extends EAttestCancellationRequestImpl.Builder, ? extends EAttestCancellationRequest> newBuilder) {
            super(newBuilder);
            this.niss = newBuilder.niss;
            this.eidCardNumber = newBuilder.eidCardNumber;
            this.cancellationReason = newBuilder.cancellationReason;
            this.invoicingNumber = newBuilder.invoicingNumber;
            this.patientLastName = newBuilder.patientLastName;
            this.patientFirstName = newBuilder.patientFirstName;
            this.patientSex = newBuilder.patientSex;
            this.insurance = newBuilder.insurance;
            this.startPeriod = newBuilder.startPeriod;
        }

        /**
         * Works with any EAttestCancellationRequest implementation, since it reads only through
         * the interface getters.
         */
        public Builder(EAttestCancellationRequest eAttestRequest) {
            super(eAttestRequest);
            this.niss = eAttestRequest.getNiss();
            this.eidCardNumber = eAttestRequest.getEidCardNumber();
            this.cancellationReason = eAttestRequest.getCancellationReason();
            this.invoicingNumber = eAttestRequest.getInvoicingNumber();
            this.patientLastName = eAttestRequest.getPatientLastName();
            this.patientFirstName = eAttestRequest.getPatientFirstName();
            this.patientSex = eAttestRequest.getPatientSex();
            this.insurance = eAttestRequest.getInsurance();
            this.startPeriod = eAttestRequest.getStartPeriod();
        }

        /**
         * All fields start null; the parent's no-argument constructor runs implicitly.
         */
        public Builder() {

        }

        /**
         * Each setter only stores the value and returns self(). There is no validation, and
         * calling a setter twice keeps the last value.
         */
        public B startPeriod(Date startPeriod) {
            this.startPeriod = startPeriod;
            return self();
        }

        public B niss(String niss) {
            this.niss = niss;
            return self();
        }

        public B insurance(InsuranceImpl insurance) {
            this.insurance = insurance;
            return self();
        }

        public B eidCardNumber(String eidCardNumber) {
            this.eidCardNumber = eidCardNumber;
            return self();
        }

        public B cancellationReason(String cancellationReason) {
            this.cancellationReason = cancellationReason;
            return self();
        }

        public B invoicingNumber(String invoicingNumber) {
            this.invoicingNumber = invoicingNumber;
            return self();
        }

        public B patientLastName(String patientLastName) {
            this.patientLastName = patientLastName;
            return self();
        }

        public B patientFirstName(String patientFirstName) {
            this.patientFirstName = patientFirstName;
            return self();
        }

        public B patientSex(String patientSex) {
            this.patientSex = patientSex;
            return self();
        }

        /**
         * Subclasses return themselves, which lets the setters hand back type B.
         */
        public abstract B self();

        public abstract T build();
    }

}

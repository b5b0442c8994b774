/*
 * Holds an eAttest request: patient identity, amounts, treatment codes, insurance and identity
 * document, on top of the common eHealth request fields kept by the parent class. Every field is
 * final and set once, by a constructor that copies it either from a Builder or from another
 * EAttestRequest, passing the same source to the parent so the inherited fields follow too.
 * Jackson creates instances through ImplBuilder, whose setters carry the bare field names.
 * newBuilder(request) starts a builder from an existing request so a variant can be changed and
 * rebuilt.
 */
package be.evvovia.eattest.model;

import be.evvovia.prescription.model.impl.EhealthRequestImpl;
import be.evvovia.tariffication.model.impl.TreatmentCodeImpl;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonPOJOBuilder;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Jackson does not call the constructors; it fills an ImplBuilder from the JSON properties and
 * then calls its build method.
 */
@JsonDeserialize(builder = EAttestRequestImpl.ImplBuilder.class)
public class EAttestRequestImpl extends EhealthRequestImpl implements EAttestRequest {

	private final String numBce;

	private final BigDecimal patientExtra;

	private final BigDecimal patientPaid;

	private final String patientSex;

	/**
	 * Filled from the builder's startPeriod setter but read back through getTreatmentDate, so the
	 * builder and the getter use different names for the same date.
	 */
	private final Date startPeriod;

	/**
	 * Tells Jackson which concrete class to create for the list elements.
	 */
	@JsonDeserialize(as = TreatmentCodeImpl.class)
	private final List<TreatmentCodeImpl> treatments;

	private final String niss;

	private final String eidCardNumber;

	private final String patientLastName;

	private final String patientFirstName;

	private final String treatmentReason;

	private final InsuranceImpl insurance;
	private final IdentityDocument identityDocument;

	/**
	 * Called by ImplBuilder.build. The parent constructor reads the inherited fields from the same
	 * builder first. The list, date, insurance and identity document are the builder's own
	 * objects, so a change made to them afterwards also shows in this request.
	 */
	public EAttestRequestImpl(Builder builder) {
		super(builder);
		this.numBce = builder.numBce;
		this.patientExtra = builder.patientExtra;
		this.patientPaid = builder.patientPaid;
		this.patientSex = builder.patientSex;
		this.startPeriod = builder.startPeriod;
		this.treatments = builder.treatments;
		this.niss = builder.niss;
		this.eidCardNumber = builder.eidCardNumber;
		this.patientLastName = builder.patientLastName;
		this.patientFirstName = builder.patientFirstName;
		this.treatmentReason = builder.treatmentReason;
		this.insurance = builder.insurance;
		this.identityDocument = builder.identityDocument;
	}

	/**
	 * Copies each value through the source's getters, and the treatment date goes into
	 * startPeriod. The request holds whatever objects those getters return.
	 */
	public EAttestRequestImpl(EAttestRequest builder) {
		super(builder);

		this.numBce = builder.getNumBce();
		this.patientExtra = builder.getPatientExtra();
		this.patientPaid = builder.getPatientPaid();
		this.patientSex = builder.getPatientSex();
		this.startPeriod = builder.getTreatmentDate();
		this.treatments = builder.getTreatments();
		this.niss = builder.getNiss();
		this.eidCardNumber = builder.getEidCardNumber();
		this.patientLastName = builder.getPatientLastName();
		this.patientFirstName = builder.getPatientFirstName();
		this.treatmentReason = builder.getTreatmentReason();
		this.insurance = builder.getInsurance();
		this.identityDocument = builder.getIdentityDocument();
	}

	/**
	 * Returns an empty ImplBuilder typed as the abstract Builder; each chained setter returns that
	 * same builder through self().
	 */
	public static Builder<? extends Builder, ? extends EAttestRequest> newBuilder() {
		return new ImplBuilder();
	}

	/**
	 * Preloads every field from the given request, so a caller can change a few values and build a
	 * new request while the original keeps its own values.
	 */
	public static Builder<? extends Builder, ? extends EAttestRequest> newBuilder(EAttestRequest eAttestRequest) {
		return new ImplBuilder(eAttestRequest);
	}

	@Override
	public IdentityDocument getIdentityDocument() {
		return this.identityDocument;
	}

	@Override
	public String getTreatmentReason() {
		return this.treatmentReason;
	}

	@Override
	public InsuranceImpl getInsurance() {
		return this.insurance;
	}

	@Override
	public String getEidCardNumber() {
		return this.eidCardNumber;
	}

	@Override
	public String getNiss() {
		return this.niss;
	}

	@Override
	public String getNumBce() {
		return this.numBce;
	}

	@Override
	public BigDecimal getPatientExtra() {
		return this.patientExtra;
	}

	@Override
	public String getPatientFirstName() {
		return this.patientFirstName;
	}

	@Override
	public String getPatientLastName() {
		return this.patientLastName;
	}

	@Override
	public BigDecimal getPatientPaid() {
		return this.patientPaid;
	}

	@Override
	public String getPatientSex() {
		return this.patientSex;
	}

	/**
	 * Returns the value given to the builder's startPeriod setter.
	 */
	@Override
	public Date getTreatmentDate() {
		return startPeriod;
	}

	@Override
	public List<TreatmentCodeImpl> getTreatments() {
		return this.treatments;
	}

	/**
	 * An empty withPrefix makes Jackson match each JSON property to the builder method of the same
	 * name, for example numBce to numBce(String), and then call build.
	 */
	@JsonPOJOBuilder(buildMethodName = "build", withPrefix = "")
	public static class ImplBuilder extends Builder<ImplBuilder, EAttestRequest> {

		public ImplBuilder() {
		}

		public ImplBuilder(Builder<? extends Builder, ? extends EAttestRequest> newBuilder) {
			super(newBuilder);
		}

		public ImplBuilder(EAttestRequest eAttestRequest) {
			super(eAttestRequest);
		}

		@Override
		public EAttestRequest build() {
			// Each call creates a new request from the builder's current values, so one builder
			// can produce several requests.
			return new EAttestRequestImpl(this);
		}

		@Override
		public ImplBuilder self() {
			return this;
		}
	}

	/**
	 * Holds the values until build. B is the concrete builder that every setter returns through
	 * self(), and T is the request type that build produces; subclasses fix both.
	 */
	public abstract static class Builder<B extends Builder, T extends EAttestRequest> extends EhealthRequestImpl.Builder<B, T> {

		private String numBce;

		private BigDecimal patientExtra;

		private BigDecimal patientPaid;

		private String patientSex;

		private Date startPeriod;

		private List<TreatmentCodeImpl> treatments;

		private String niss;

		private String eidCardNumber;

		private String patientLastName;

		private String patientFirstName;

		private String treatmentReason;

		private InsuranceImpl insurance;

		private IdentityDocument identityDocument;

		public Builder() {
		}

		/**
		 * Copies each field reference of another builder, after the parent has copied the
		 * inherited ones.
		 */
		public Builder(Builder<? extends Builder, ? extends EAttestRequest> newBuilder) {
			super(newBuilder);

			this.numBce = newBuilder.numBce;
			this.patientExtra = newBuilder.patientExtra;
			this.patientPaid = newBuilder.patientPaid;
			this.patientSex = newBuilder.patientSex;
			this.startPeriod = newBuilder.startPeriod;
			this.treatments = newBuilder.treatments;
			this.niss = newBuilder.niss;
			this.eidCardNumber = newBuilder.eidCardNumber;
			this.patientLastName = newBuilder.patientLastName;
			this.patientFirstName = newBuilder.patientFirstName;
			this.treatmentReason = newBuilder.treatmentReason;
			this.insurance = newBuilder.insurance;
			this.identityDocument = newBuilder.identityDocument;
		}

		/**
		 * Preloads the builder from an existing request; its treatment date becomes startPeriod.
		 */
		public Builder(EAttestRequest eAttestRequest) {
			super(eAttestRequest);

			this.numBce = eAttestRequest.getNumBce();
			this.patientExtra = eAttestRequest.getPatientExtra();
			this.patientPaid = eAttestRequest.getPatientPaid();
			this.patientSex = eAttestRequest.getPatientSex();
			this.startPeriod = eAttestRequest.getTreatmentDate();
			this.treatments = eAttestRequest.getTreatments();
			this.niss = eAttestRequest.getNiss();
			this.eidCardNumber = eAttestRequest.getEidCardNumber();
			this.patientLastName = eAttestRequest.getPatientLastName();
			this.patientFirstName = eAttestRequest.getPatientFirstName();
			this.treatmentReason = eAttestRequest.getTreatmentReason();
			this.insurance = eAttestRequest.getInsurance();
			this.identityDocument = eAttestRequest.getIdentityDocument();
		}

		/**
		 * Abstract, so each concrete builder decides which request class it creates.
		 */
		@Override
		public abstract T build();

		/**
		 * Each setter stores its value as given, null included, and returns self() so calls can be
		 * chained; no value is checked here.
		 */
		public B eidCardNumber(String eidCardNumber) {
			this.eidCardNumber = eidCardNumber;
			return self();
		}

		public B identityDocument(IdentityDocument identityDocument) {
			this.identityDocument = identityDocument;
			return self();
		}

		public B treatmentReason(String treatmentReason) {
			this.treatmentReason = treatmentReason;
			return self();
		}

		public B insurance(InsuranceImpl insurance) {
			this.insurance = insurance;
			return self();
		}

		public B niss(String niss) {
			this.niss = niss;
			return self();
		}

		public B numBce(String numbce) {
			this.numBce = numbce;
			return self();
		}

		public B patientExtra(BigDecimal patientExtra) {
			this.patientExtra = patientExtra;
			return self();
		}

		public B patientFirstName(String patientFirstName) {
			this.patientFirstName = patientFirstName;
			return self();
		}

		public B patientLastName(String patientLastName) {
			this.patientLastName = patientLastName;
			return self();
		}

		public B patientPaid(BigDecimal patientPaid) {
			this.patientPaid = patientPaid;
			return self();
		}

		public B patientSex(String patientSex) {
			this.patientSex = patientSex;
			return self();
		}

		/**
		 * Stored as startPeriod and exposed on the built request by getTreatmentDate.
		 */
		public B startPeriod(Date startPeriod) {
			this.startPeriod = startPeriod;
			return self();
		}

		public B treatments(List<TreatmentCodeImpl> treatmentCodes) {
			this.treatments = treatmentCodes;
			return self();
		}

	}
}

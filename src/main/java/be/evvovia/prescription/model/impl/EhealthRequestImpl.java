package be.evvovia.prescription.model.impl;

import be.evvovia.prescription.model.EhealthRequest;

/**
 * Base of the request models. Subclasses hand their builder, or a request to copy, to these
 * constructors.
 */
public abstract class EhealthRequestImpl implements EhealthRequest {

    private final Boolean isTest;

    protected EhealthRequestImpl(Builder builder) {
        this.isTest = builder.isTest;
    }

    protected EhealthRequestImpl(EhealthRequest ehealthRequest) {
        this.isTest = ehealthRequest.getIsTest();
    }

    @Override
    public Boolean getIsTest() {
        return isTest;
    }

    /**
     * Self-typed builder: setters return B through self(), so chained calls keep the concrete
     * builder type.
     */
    public abstract static class Builder<B extends Builder, T extends EhealthRequest> {

        private Boolean isTest;

        public Builder() {
        }

        public Builder(Builder<? extends Builder, ? extends EhealthRequest> newBuilder) {
            this.isTest = newBuilder.isTest;
        }

        public Builder(EhealthRequest ehealthRequest) {
            this.isTest = ehealthRequest.getIsTest();
        }

        public B isTest(Boolean isTest) {
            this.isTest = isTest;
            return self();
        }

        public abstract B self();

        public abstract T build();
    }
}

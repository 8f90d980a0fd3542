package api;

/** The product-details query of the billing connection: BillingTask reads the manager to publish the products. */
public final class ProductQuery {
    public final Object manager;

    public ProductQuery(Object manager) {
        this.manager = manager;
    }
}

/*
 * ThreadLocal that takes each thread's starting value from the stored Supplier, which is called on
 * that thread's first get() unless set() ran first.
 */
package unnamed;

import java.util.function.Supplier;

public final class SupplierThreadLocal extends ThreadLocal {

	public final Supplier supplier;

	public SupplierThreadLocal(Supplier supplier) {
		this.supplier = supplier;
	}

	@Override
	public Object initialValue() {
		return supplier.get();
	}
}

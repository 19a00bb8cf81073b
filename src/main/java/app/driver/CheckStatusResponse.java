/*
 * Value object holding one int, haveNextLoading, with equality and hash code based only on that
 * int.
 */
package app.driver;

public final class CheckStatusResponse {
	private final int haveNextLoading;

	public CheckStatusResponse(int i) {
		this.haveNextLoading = i;
	}

	public final int getHaveNextLoading() {
		return this.haveNextLoading;
	}

	@Override
	public String toString() {
		return "LoadInfoDataResponse(isHaveNextLoading=" + this.haveNextLoading + ")";
	}

	@Override
	public int hashCode() {
		return Integer.hashCode(this.haveNextLoading);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		// Equal only to another CheckStatusResponse with the same int; the class is final, so no
		// subclass can break symmetry.
		return (obj instanceof CheckStatusResponse) && this.haveNextLoading == ((CheckStatusResponse) obj).haveNextLoading;
	}
}

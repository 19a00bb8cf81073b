/*
 * Translates the report status enum of the CPF statement data response into the matching domain
 * CpfStatement.ReportStatus, constant for constant.
 */
package app.driver;

import com.garterio.global.driver.data.cpf.CpfStatementDataResponse;
import com.garterio.global.driver.domain.cpf.CpfStatement;

import kotlin.NoWhenBranchMatchedException;

public final class CpfStatementMapper {

    /**
     * Public entry point; it only delegates to convertStatus, so any change to the mapping belongs
     * there.
     */
    public static final CpfStatement.ReportStatus mapStatus(CpfStatementDataResponse.ReportStatus reportStatus) {
        return convertStatus(reportStatus);
    }

    private static final CpfStatement.ReportStatus convertStatus(CpfStatementDataResponse.ReportStatus reportStatus) {
        // A null status throws NullPointerException here, because a Java switch on an enum reads
        // its ordinal.
        switch (reportStatus) {
            case UNKNOW:
                return CpfStatement.ReportStatus.UNKNOW;
            case READY:
                return CpfStatement.ReportStatus.READY;
            case FOLLOWUP:
                return CpfStatement.ReportStatus.FOLLOWUP;
            case NOTAPPLICABLE:
                return CpfStatement.ReportStatus.NOTAPPLICABLE;
            // Reached only if the response enum gains a constant not listed above; that case fails
            // loudly instead of mapping silently.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}

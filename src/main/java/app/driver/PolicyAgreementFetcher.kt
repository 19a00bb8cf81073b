package app.driver

import com.garterio.global.driver.remote.dapi.policyupdate.DriverPolicyAgreementRawData
import com.garterio.global.driver.remote.dapi.policyupdate.ReplacementRaw
import com.garterio.global.driver.remote.dapi.policyupdate.StyleRaw
import javax.inject.Inject

class PolicyAgreementFetcher @Inject constructor(
    private val api: DriverBackendApi
) : PolicyAgreementRepository {

    override suspend fun fetchPolicyAgreement(): DriverPolicyAgreementDataResponse {
        // Mapping runs only after the suspend call returns, and any exception from the API call
        // reaches the caller as thrown.
        return api.getDriverPolicyAgreement().data.toDomain()
    }

    private fun DriverPolicyAgreementRawData.toDomain(): DriverPolicyAgreementDataResponse {
        // Held once so the title, subtitle, points and disclaimer below do not repeat the nested
        // policyAgreementConfigs.dialogContent path.
        val dialog = policyAgreementConfigs.dialogContent
        return DriverPolicyAgreementDataResponse(
            isRequiredToAccept = isRequiredToAccept,
            policyAgreementConfigs = PolicyAgreementConfigsDataResponse(
                policyAgreements = policyAgreementConfigs.policyAgreements.map {
                    // Only type and version are copied for each agreement. map keeps the list
                    // order, and an empty list maps to an empty list.
                    PolicyAgreementDataResponse(type = it.type, version = it.version)
                },
                dialogContent = DialogContentDataResponse(
                    title = TitleDataResponse(
                        text = dialog.title.text,
                        replacements = dialog.title.replacements.map { it.toDomain() }
                    ),
                    subTitle = SubTitleDataResponse(
                        text = dialog.subTitle.text,
                        replacements = dialog.subTitle.replacements.map { it.toDomain() }
                    ),
                    points = dialog.points.map { point ->
                        PointDataResponse(
                            icon = point.icon,
                            content = ContentDataResponse(
                                text = point.content.text,
                                replacements = point.content.replacements.map { it.toDomain() }
                            )
                        )
                    },
                    disclaimer = DisclaimerDataResponse(
                        text = dialog.disclaimer.text,
                        replacements = dialog.disclaimer.replacements.map { it.toDomain() }
                    )
                )
            )
        )
    }

    /**
     * Text and placeholder are copied as they are and each style is mapped, so a replacement with
     * two styles yields two StyleDataResponse entries.
     */
    private fun ReplacementRaw.toDomain(): ReplacementDataResponse {
        return ReplacementDataResponse(
            text = text,
            placeholder = placeholder,
            styles = styles.map { it.toDomain() }
        )
    }

    /**
     * Leaf of the mapping, where type and value pass through unchanged.
     */
    private fun StyleRaw.toDomain(): StyleDataResponse {
        return StyleDataResponse(
            type = type,
            value = value
        )
    }

}

package app.driver

// The remote data sources RemoteModule binds (bind<Name>(src: Remote<Name>Impl): <Name>). Nothing
// else in the program names them or calls a member of them, so each is only the type its bind
// line needs: an interface and the remote class that implements it. Where a first-commit Dagger
// factory (Remote<X>DataSourceImpl_Factory) shows which class a source is, the names point at it.

interface AccountStatusDataSource

class RemoteAccountStatusDataSourceImpl : AccountStatusDataSource

interface AppConfigDataSource

class RemoteAppConfigDataSourceImpl : AppConfigDataSource

interface AttendanceDataSource

class RemoteAttendanceDataSourceImpl : AttendanceDataSource

interface BankAccountDataSource

class RemoteBankAccountDataSourceImpl : BankAccountDataSource

interface BonusDataSource

class RemoteBonusDataSourceImpl : BonusDataSource

interface CampaignDataSource

class RemoteCampaignDataSourceImpl : CampaignDataSource

interface CancelReasonDataSource

class RemoteCancelReasonDataSourceImpl : CancelReasonDataSource

interface CashOutDataSource

class RemoteCashOutDataSourceImpl : CashOutDataSource

interface ChatDataSource

class RemoteChatDataSourceImpl : ChatDataSource

interface CheckinDataSource

class RemoteCheckinDataSourceImpl : CheckinDataSource

interface CityDataSource

class RemoteCityDataSourceImpl : CityDataSource

interface CommissionDataSource

class RemoteCommissionDataSourceImpl : CommissionDataSource

interface CouponDataSource

class RemoteCouponDataSourceImpl : CouponDataSource

interface DeviceDataSource

class RemoteDeviceDataSourceImpl : DeviceDataSource

interface DocumentDataSource

class RemoteDocumentDataSourceImpl : DocumentDataSource

interface DriverLevelDataSource

class RemoteDriverLevelDataSourceImpl : DriverLevelDataSource

interface EarningsDataSource

class RemoteEarningsDataSourceImpl : EarningsDataSource

interface EmergencyDataSource

class RemoteEmergencyDataSourceImpl : EmergencyDataSource

// The feedback source is DriverProfileService (getFeedback), which Dagger's
// RemoteDriverProfileFeedBackDataSourceImpl_Factory builds as DriverProfileServiceImpl.
typealias FeedbackDataSource = DriverProfileService

typealias RemoteFeedbackDataSourceImpl = DriverProfileServiceImpl

// RemoteDriverFleetDatasourceImpl_Factory builds the fleet source (FleetDataSource) as VehicleOperationRepositoryImpl.
typealias RemoteFleetDataSourceImpl = VehicleOperationRepositoryImpl

interface HeatmapDataSource

class RemoteHeatmapDataSourceImpl : HeatmapDataSource

interface IncentiveDataSource

class RemoteIncentiveDataSourceImpl : IncentiveDataSource

interface InsuranceDataSource

class RemoteInsuranceDataSourceImpl : InsuranceDataSource

interface LanguageDataSource

class RemoteLanguageDataSourceImpl : LanguageDataSource

interface LeaderboardDataSource

class RemoteLeaderboardDataSourceImpl : LeaderboardDataSource

interface LocationDataSource

class RemoteLocationDataSourceImpl : LocationDataSource

interface MaintenanceDataSource

class RemoteMaintenanceDataSourceImpl : MaintenanceDataSource

interface NotificationDataSource

class RemoteNotificationDataSourceImpl : NotificationDataSource

interface OrderHistoryDataSource

class RemoteOrderHistoryDataSourceImpl : OrderHistoryDataSource

interface OrderPoolDataSource

class RemoteOrderPoolDataSourceImpl : OrderPoolDataSource

interface PaymentDataSource

class RemotePaymentDataSourceImpl : PaymentDataSource

// RemoteDriverPenaltyDataSourceImplFactory builds the penalty source as PenaltyRepositoryImpl.
typealias PenaltyDataSource = PollingSource

typealias RemotePenaltyDataSourceImpl = PenaltyRepositoryImpl

interface PhotoUploadDataSource

class RemotePhotoUploadDataSourceImpl : PhotoUploadDataSource

interface PromotionDataSource

class RemotePromotionDataSourceImpl : PromotionDataSource

interface RatingDataSource

class RemoteRatingDataSourceImpl : RatingDataSource

interface ReferralDataSource

class RemoteReferralDataSourceImpl : ReferralDataSource

interface RegistrationDataSource

class RemoteRegistrationDataSourceImpl : RegistrationDataSource

interface RewardDataSource

class RemoteRewardDataSourceImpl : RewardDataSource

interface ScheduleDataSource

class RemoteScheduleDataSourceImpl : ScheduleDataSource

interface ShiftDataSource

class RemoteShiftDataSourceImpl : ShiftDataSource

interface SurveyDataSource

class RemoteSurveyDataSourceImpl : SurveyDataSource

interface TipDataSource

class RemoteTipDataSourceImpl : TipDataSource

interface TollDataSource

class RemoteTollDataSourceImpl : TollDataSource

interface TrainingDataSource

class RemoteTrainingDataSourceImpl : TrainingDataSource

interface VehicleDataSource

class RemoteVehicleDataSourceImpl : VehicleDataSource

interface VehicleInspectionDataSource

class RemoteVehicleInspectionDataSourceImpl : VehicleInspectionDataSource

interface VerificationDataSource

class RemoteVerificationDataSourceImpl : VerificationDataSource

interface WithdrawalDataSource

class RemoteWithdrawalDataSourceImpl : WithdrawalDataSource

interface ZoneDataSource

class RemoteZoneDataSourceImpl : ZoneDataSource

interface AnnouncementDataSource

class RemoteAnnouncementDataSourceImpl : AnnouncementDataSource

interface BannerDataSource

class RemoteBannerDataSourceImpl : BannerDataSource

interface CapacityDataSource

class RemoteCapacityDataSourceImpl : CapacityDataSource

interface ComplaintDataSource

class RemoteComplaintDataSourceImpl : ComplaintDataSource

interface ConsentDataSource

class RemoteConsentDataSourceImpl : ConsentDataSource

interface DeliveryProofDataSource

class RemoteDeliveryProofDataSourceImpl : DeliveryProofDataSource

interface DispatchDataSource

class RemoteDispatchDataSourceImpl : DispatchDataSource

interface EtaDataSource

class RemoteEtaDataSourceImpl : EtaDataSource

interface FaqDataSource

class RemoteFaqDataSourceImpl : FaqDataSource

interface GeofenceDataSource

class RemoteGeofenceDataSourceImpl : GeofenceDataSource

interface HelpDataSource

class RemoteHelpDataSourceImpl : HelpDataSource

interface InvoiceDataSource

class RemoteInvoiceDataSourceImpl : InvoiceDataSource

interface MessageDataSource

class RemoteMessageDataSourceImpl : MessageDataSource

interface NavigationDataSource

class RemoteNavigationDataSourceImpl : NavigationDataSource

interface QuizDataSource

class RemoteQuizDataSourceImpl : QuizDataSource

interface TaxDataSource

class RemoteTaxDataSourceImpl : TaxDataSource

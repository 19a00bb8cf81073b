/*
 * Translates between the standard search model and Google data. Places SDK Place objects become
 * PoiItem and PoiResult, autocomplete predictions become SuggestionResult, geocoding responses
 * become GeocodeResult, and reverse-geocoding responses become RegeocodeResult. In the other
 * direction, a standard SuggestionQuery becomes a FindAutocompletePredictionsRequest. All methods
 * are static and stateless, and each builds a fresh result from one source object. Every converter
 * taking an object returns null for a null input, while toGeocodeResult and toRegeocodeResult
 * still return an empty result when the result list is null or empty. Address components are
 * classified by testing their type strings against lower-cased PlaceType names, so
 * PlaceType.COUNTRY matches "country".
 */
package app.driver;

import com.ellenia.post.map.common.model.LatLng;
import com.ellenia.post.search.SuggestionQuery;
import com.ellenia.post.search.delegate.gmap.model.AddressComponentsItem;
import com.ellenia.post.search.delegate.gmap.model.GoogleGeoResponse;
import com.ellenia.post.search.delegate.gmap.model.GoogleRGeoResponse;
import com.ellenia.post.search.delegate.gmap.model.ResultsItem;
import com.ellenia.post.search.enums.SearchErrCode;
import com.ellenia.post.search.model.GeoAddress;
import com.ellenia.post.search.model.GeocodeResult;
import com.ellenia.post.search.model.PlaceType;
import com.ellenia.post.search.model.PoiItem;
import com.ellenia.post.search.model.PoiResult;
import com.ellenia.post.search.model.RegeocodeAddress;
import com.ellenia.post.search.model.RegeocodeResult;
import com.ellenia.post.search.model.SuggestionInfo;
import com.ellenia.post.search.model.SuggestionResult;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.RectangularBounds;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述: 用于Gmap的结果实体类转换, 全部转换为标准数据类
 */


public class SearchResultConverter {
    /**
     * 将 Gmap 数据实体转化为标准实体
     */
    public static PoiResult toPoiResult(Place... places) {
        // An array that fails the null check returns null rather than an empty result.
        if (EmptyCheckUtils.isNull(places)) {
            return null;
        }
        PoiResult poiResult = new PoiResult();
        List<PoiItem> poiItemList = new ArrayList<>();
        // Order is kept one to one, and a null place becomes a null entry because toPoiItem
        // returns null for it.
        for (int i = 0; i < places.length; i++) {
            poiItemList.add(toPoiItem(places[i]));
        }
        poiResult.poiItemList(poiItemList);
        return poiResult;
    }

    /**
     * 将 Gmap 数据 place 实体转化为标准实体
     */
    public static PoiItem toPoiItem(Place place) {
        if (EmptyCheckUtils.isNull(place)) {
            return null;
        }
        PoiItem poiItem = new PoiItem();
        poiItem.address(place.getAddress());
        poiItem.poiId(place.getId());
        // Coordinates are copied into the standard LatLng only when the Place carries them.
        if (EmptyCheckUtils.nonNull(place.getLatLng())) {
            poiItem.latLng(new LatLng(place.getLatLng().latitude, place.getLatLng().longitude));
        }
        poiItem.title(place.getName());
        poiItem.tel(place.getPhoneNumber());

        // The tag joins the place type names and then the business status with '|'. For example,
        // types RESTAURANT and FOOD with status OPERATIONAL give "RESTAURANT|FOOD|OPERATIONAL".
        StringBuilder tagBuilder = new StringBuilder();
        if (EmptyCheckUtils.isNotEmpty(place.getTypes())) {
            for (Place.Type type : place.getTypes()) {
                tagBuilder.append(type.name() + "|");
            }
            // Drops the trailing separator left by the loop. The non-empty check above guarantees
            // there is at least one character to delete.
            tagBuilder.deleteCharAt(tagBuilder.length() - 1);
        }
        if (EmptyCheckUtils.nonNull(place.getBusinessStatus())) {
            // A separator is added only when types were written, so a status on its own gives a
            // tag without a leading '|'.
            if (tagBuilder.length() != 0) {
                tagBuilder.append("|");
            }
            tagBuilder.append(place.getBusinessStatus());
        }
        // With neither types nor status the tag is an empty string, not null.
        poiItem.tag(tagBuilder.toString());
        if (EmptyCheckUtils.nonNull(place.getWebsiteUri())) {
            poiItem.setWebsiteUri(place.getWebsiteUri().toString());
        }
        if (EmptyCheckUtils.nonNull(place.getAddressComponents())) {
            List<AddressComponent> addressComponentList = place.getAddressComponents().asList();
            if (EmptyCheckUtils.isNotEmpty(addressComponentList)) {
                for (AddressComponent addressComponent : addressComponentList) {
                    // Only components typed political are classified. Within one component,
                    // country wins over locality and locality wins over sublocality_level_1, and
                    // later components overwrite earlier ones for the same field.
                    if (EmptyCheckUtils.nonNull(addressComponent)
                            && EmptyCheckUtils.isNotEmpty(addressComponent.getTypes())
                            && addressComponent.getTypes().contains(PlaceType.POLITICAL.name().toLowerCase())) {
                        if (addressComponent.getTypes().contains(PlaceType.COUNTRY.name().toLowerCase())) {
                            poiItem.setCountry(addressComponent.getName());
                        } else if (addressComponent.getTypes().contains(PlaceType.LOCALITY.name().toLowerCase())) {
                            // A locality fills the city name, and its short name fills the city
                            // code.
                            poiItem.cityName(addressComponent.getName());
                            poiItem.cityCode(addressComponent.getShortName());
                        } else if (addressComponent.getTypes().contains(PlaceType.SUBLOCALITY_LEVEL_1.name().toLowerCase())) {
                            // The sublocality_level_1 short name goes into adCode.
                            poiItem.adCode(addressComponent.getShortName());
                        }
                    }
                }
            }
        }
        return poiItem;
    }

    /**
     * 将标准查询参数转化为 gmap 的参数
     */
    public static FindAutocompletePredictionsRequest toFindAutocompleteRequest(SuggestionQuery suggestionQuery) {
        if (EmptyCheckUtils.isNull(suggestionQuery)) {
            return null;
        }
        // Each optional filter is set only when the query supplies it, so unset fields keep the
        // builder's defaults.
        FindAutocompletePredictionsRequest.Builder builder = FindAutocompletePredictionsRequest.builder();
        builder.setQuery(suggestionQuery.getKeyword());
        // A new session token is created on every call, so two requests built from flagged queries
        // never share one.
        if (suggestionQuery.isNeedSessionToken()) {
            builder.setSessionToken(AutocompleteSessionToken.newInstance());
        }
        if (EmptyCheckUtils.nonNull(suggestionQuery.getTypeFilter())) {
            // Maps the standard filter to the Google TypeFilter by ordinal. This requires both
            // enums to declare their constants in the same order, and an ordinal past the end of
            // TypeFilter throws ArrayIndexOutOfBoundsException.
            builder.setTypeFilter(TypeFilter.values()[suggestionQuery.getTypeFilter().ordinal()]);
        }
        if (EmptyCheckUtils.nonNull(suggestionQuery.getLocation())) {
            // The query location becomes the request origin, the point from which prediction
            // distances are measured.
            builder.setOrigin(new com.google.android.gms.maps.model.LatLng(suggestionQuery.getLocation().getLatitude(), suggestionQuery.getLocation().getLongitude()));
        }
        // Bias bounds are built only when the box and both of its corners exist.
        // RectangularBounds.newInstance takes the southwest corner first, then the northeast.
        if (EmptyCheckUtils.nonNull(suggestionQuery.getLocationBias()) &&
                EmptyCheckUtils.nonNull(suggestionQuery.getLocationBias().getNortheast()) &&
                EmptyCheckUtils.nonNull(suggestionQuery.getLocationBias().getSouthwest())
        ) {
            builder.setLocationBias(RectangularBounds.newInstance(
                    new com.google.android.gms.maps.model.LatLng(
                            suggestionQuery.getLocationBias().getSouthwest().getLatitude(),
                            suggestionQuery.getLocationBias().getSouthwest().getLongitude()),
                    new com.google.android.gms.maps.model.LatLng(
                            suggestionQuery.getLocationBias().getNortheast().getLatitude(),
                            suggestionQuery.getLocationBias().getNortheast().getLongitude())
            ));
        }
        // The restriction follows the same rule and corner order as the bias, and the two are set
        // independently of each other.
        if (EmptyCheckUtils.nonNull(suggestionQuery.getLocationRestriction()) &&
                EmptyCheckUtils.nonNull(suggestionQuery.getLocationRestriction().getNortheast()) &&
                EmptyCheckUtils.nonNull(suggestionQuery.getLocationRestriction().getSouthwest())
        ) {
            builder.setLocationRestriction(RectangularBounds.newInstance(
                    new com.google.android.gms.maps.model.LatLng(
                            suggestionQuery.getLocationRestriction().getSouthwest().getLatitude(),
                            suggestionQuery.getLocationRestriction().getSouthwest().getLongitude()),
                    new com.google.android.gms.maps.model.LatLng(
                            suggestionQuery.getLocationRestriction().getNortheast().getLatitude(),
                            suggestionQuery.getLocationRestriction().getNortheast().getLongitude())
            ));
        }

        // A non-empty country list takes precedence. Only when there is none is the city value, if
        // it has text, passed as the single country.
        if (EmptyCheckUtils.isNotEmpty(suggestionQuery.getCounrties())) {
            builder.setCountries(suggestionQuery.getCounrties());
        } else if (EmptyCheckUtils.hasText(suggestionQuery.getCity())) {
            builder.setCountry(suggestionQuery.getCity());
        }
        return builder.build();
    }

    /**
     * Builds one SuggestionInfo per prediction in input order. A null list yields null, and an
     * empty list yields a result with an empty list.
     */
    public static SuggestionResult toSuggestionResult(List<AutocompletePrediction> predictions) {
        if (EmptyCheckUtils.isNull(predictions)) {
            return null;
        }
        SuggestionResult suggestionResult = new SuggestionResult();
        List<SuggestionInfo> suggestionInfoList = new ArrayList<>();
        for (AutocompletePrediction prediction : predictions) {
            SuggestionInfo info = new SuggestionInfo();
            // Each text is requested with a null style and then turned into a plain String.
            info.address(prediction.getFullText(null).toString());
            info.name(prediction.getPrimaryText(null).toString());
            info.setSecondaryAddress(prediction.getSecondaryText(null).toString());
            info.poiID(prediction.getPlaceId());
            List<PlaceType> placeTypes = new ArrayList<>();
            // Place types are mapped by ordinal, so PlaceType must list its constants in the same
            // order as Place.Type, at least up to the highest ordinal received.
            for (Place.Type type : prediction.getPlaceTypes()) {
                placeTypes.add(PlaceType.values()[type.ordinal()]);
            }
            info.setPlaceTypes(placeTypes);
            // Distance can be absent, so it is copied only when it is non-null.
            if (EmptyCheckUtils.nonNull(prediction.getDistanceMeters())) {
                info.setDistanceMeters(prediction.getDistanceMeters());
            }
            suggestionInfoList.add(info);
        }
        suggestionResult.suggestionInfoList(suggestionInfoList);
        return suggestionResult;

    }

    /**
     * Maps an integer status to a SearchErrCode. Several statuses share a code, and any status not
     * listed becomes UNKNOWN_ERROR.
     */
    public static SearchErrCode toSearchErrCode(int status) {
        switch (status) {
            case 15:
                return SearchErrCode.ERROR_NETWORK;
            case 5:
                return SearchErrCode.ERROR_PARAMER;
            case 4:
                return SearchErrCode.ERROR_KEY;
            case 21:
            case 22:
                return SearchErrCode.ERROR_NETWORK;
            case 17:
            case 8:
                return SearchErrCode.ERROR_SERVER;
            default:
                return SearchErrCode.UNKNOWN_ERROR;
        }
    }


    /**
     * Null or empty results give an empty GeocodeResult rather than null.
     */
    public static GeocodeResult toGeocodeResult(GoogleGeoResponse geoResponse) {
        if (EmptyCheckUtils.isNull(geoResponse)) {
            return null;
        }
        List<GeoAddress> addressList = new ArrayList<>();
        if (EmptyCheckUtils.isNotEmpty(geoResponse.getResults())) {
            for (ResultsItem resultsItem : geoResponse.getResults()) {
                // Null items are skipped because toGeoAddress returns null for them, so the list
                // can be shorter than the response's results.
                GeoAddress address = toGeoAddress(resultsItem);
                if (EmptyCheckUtils.nonNull(address)) {
                    addressList.add(address);
                }
            }
        }
        return new GeocodeResult(addressList);
    }

    public static GeoAddress toGeoAddress(ResultsItem item) {
        if (EmptyCheckUtils.isNull(item)) {
            return null;
        }
        GeoAddress address = new GeoAddress();
        address.address(item.getFormattedAddress());
        // The global plus code is preferred for adCode. The compound code is used only when the
        // global one has no text.
        if (EmptyCheckUtils.nonNull(item.getPlusCode())) {
            if (EmptyCheckUtils.hasText(item.getPlusCode().getGlobalCode())) {
                address.adCode(item.getPlusCode().getGlobalCode());
            } else if (EmptyCheckUtils.hasText(item.getPlusCode().getCompoundCode())) {
                address.adCode(item.getPlusCode().getCompoundCode());
            }
        }
        if (EmptyCheckUtils.isNotEmpty(item.getAddressComponents())) {
            for (AddressComponentsItem addressComponent : item.getAddressComponents()) {
                // Political components fill country, fill city from administrative_area_level_1,
                // and fill district when tagged both sublocality_level_1 and sublocality. Other
                // components fill street, street number or postcode, and the first matching type
                // wins.
                if (EmptyCheckUtils.nonNull(addressComponent) && EmptyCheckUtils.isNotEmpty(addressComponent.getTypes())) {
                    if (addressComponent.getTypes().contains(PlaceType.POLITICAL.name().toLowerCase())) {
                        if (addressComponent.getTypes().contains(PlaceType.COUNTRY.name().toLowerCase())) {
                            address.country(addressComponent.getLongName());
                        } else if (addressComponent.getTypes().contains(PlaceType.ADMINISTRATIVE_AREA_LEVEL_1.name().toLowerCase())) {
                            address.city(addressComponent.getLongName());
                        } else if (addressComponent.getTypes().contains(PlaceType.SUBLOCALITY_LEVEL_1.name().toLowerCase())
                                && addressComponent.getTypes().contains(PlaceType.SUBLOCALITY.name().toLowerCase())) {
                            address.district(addressComponent.getLongName());
                        }
                    } else if (addressComponent.getTypes().contains(PlaceType.ROUTE.name().toLowerCase())) {
                        address.street(addressComponent.getLongName());
                    } else if (addressComponent.getTypes().contains(PlaceType.STREET_NUMBER.name().toLowerCase())) {
                        address.streetNumber(addressComponent.getLongName());
                    } else if (addressComponent.getTypes().contains(PlaceType.POSTAL_CODE.name().toLowerCase())) {
                        address.postcode(addressComponent.getLongName());
                    }
                }
            }
        }
        // Coordinates are copied only when both the geometry and its location exist.
        if (EmptyCheckUtils.nonNull(item.getGeometry()) && EmptyCheckUtils.nonNull(item.getGeometry().getLocation())) {
            address.latlng(new LatLng(item.getGeometry().getLocation().getLat(), item.getGeometry().getLocation().getLng()));
        }
        return address;
    }

    /**
     * Each non-null result becomes one PoiItem titled with its formatted address, and null items
     * are skipped.
     */
    public static RegeocodeResult toRegeocodeResult(GoogleRGeoResponse rGeoResponse) {
        if (EmptyCheckUtils.isNull(rGeoResponse)) {
            return null;
        }
        List<PoiItem> poiItemList = new ArrayList<>();
        if (EmptyCheckUtils.isNotEmpty(rGeoResponse.getResults())) {
            for (ResultsItem resultsItem : rGeoResponse.getResults()) {
                if (EmptyCheckUtils.nonNull(resultsItem)) {
                    PoiItem poiItem = new PoiItem();
                    poiItem.title(resultsItem.getFormattedAddress());
                    poiItem.poiId(resultsItem.getPlaceId());
                    // Every type is written followed by '|'. For example, types street_address and
                    // geocode leave "street_address|geocode|" in the builder.
                    StringBuilder tagBuilder = new StringBuilder();
                    if (EmptyCheckUtils.isNotEmpty(resultsItem.getTypes())) {
                        for (String type : resultsItem.getTypes()) {
                            tagBuilder.append(type);
                            tagBuilder.append("|");
                        }
                    }
                    // Any written type leaves at least two characters, so this trims the final
                    // '|'. With no types the tag stays unset, unlike in toPoiItem, which stores an
                    // empty string.
                    if (tagBuilder.toString().length() > 1) {
                        poiItem.tag(tagBuilder.substring(0, tagBuilder.length() - 1));
                    }

                    if (EmptyCheckUtils.nonNull(resultsItem.getGeometry()) && EmptyCheckUtils.nonNull(resultsItem.getGeometry().getLocation())) {
                        poiItem.latLng(new LatLng(resultsItem.getGeometry().getLocation().getLat(), resultsItem.getGeometry().getLocation().getLng()));
                    }
                    if (EmptyCheckUtils.isNotEmpty(resultsItem.getAddressComponents())) {
                        for (AddressComponentsItem addressComponent : resultsItem.getAddressComponents()) {
                            // Only political components count here, filling country and, from
                            // administrative_area_level_1, the city name. Locality and sublocality
                            // components are ignored.
                            if (EmptyCheckUtils.nonNull(addressComponent) && EmptyCheckUtils.isNotEmpty(addressComponent.getTypes())
                                    && addressComponent.getTypes().contains(PlaceType.POLITICAL.name().toLowerCase())) {
                                if (addressComponent.getTypes().contains(PlaceType.COUNTRY.name().toLowerCase())) {
                                    poiItem.setCountry(addressComponent.getLongName());
                                } else if (addressComponent.getTypes().contains(PlaceType.ADMINISTRATIVE_AREA_LEVEL_1.name().toLowerCase())) {
                                    poiItem.cityName(addressComponent.getLongName());
                                }
                            }
                        }
                    }
                    poiItemList.add(poiItem);
                }
            }
        }
        // All items go into the poi list of a single RegeocodeAddress, whose other fields stay
        // unset.
        RegeocodeAddress regeocodeAddress=new RegeocodeAddress();
        regeocodeAddress.poiList(poiItemList);
        return new RegeocodeResult(regeocodeAddress);
    }
}

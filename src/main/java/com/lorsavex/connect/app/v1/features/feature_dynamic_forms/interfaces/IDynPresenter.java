/*
 * Callback contract through which results are reported to the dynamic forms presenter. It has
 * OK/KO pairs for retrieving packs and uploading attachments, success callbacks for sending packs,
 * sections, forms and signatures, generic failure and error reporting, and delivery of
 * notification nodes and county lists from GraphQL queries.
 */
package com.lorsavex.connect.app.v1.features.feature_dynamic_forms.interfaces;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.lorsavex.connect.app.core.model.File;
import com.lorsavex.connect.app.graphql.LorsavexAppMyLorsavexUserGetNewNotificationsQuery;
import com.lorsavex.connect.app.graphql.GraphQLQueryLorsavexCountiesQuery;
import com.lorsavex.connect.app.graphql.GraphQlQueryMyLorsavexDynamicFormsPackUserQuery;

import java.util.List;

public interface IDynPresenter {

    /**
     * Delivers pack metadata, its forms list, the pack config, and the survey and anonymous flags
     * in one call.
     */
    void retrievePackOK(String formtitle, String formdescription, String formid, List<String> categories, List<GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.Form> forms, boolean surveyFlag,GraphQlQueryMyLorsavexDynamicFormsPackUserQuery.PackConfig config,boolean anonymous);

    void retrievePackKO(boolean packOK);

    void sendPackOK();

    void failedRequest();

    void showError(String message);

    void uploadAttachmentOK(File model, String tagId, ProgressBar progressBar, RelativeLayout answerLayout);

    void uploadAttachmentKO(ProgressBar progressBar, ImageView viewAttachment, ImageView remove);

    /**
     * The two flags report separately whether this was the last section and whether the form is
     * finished.
     */
    void sendSectionOK(boolean isLast, boolean formFinished);

    void finishProcess();

    void sendFormOK();

    void sendSignatureOK();

    void setNotifOk(List<LorsavexAppMyLorsavexUserGetNewNotificationsQuery.Node> nodeList);

    void getCountiesOK(List<GraphQLQueryLorsavexCountiesQuery.County> counties);
}

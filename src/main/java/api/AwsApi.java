package api;

/**
 * Retrofit service on AWS_URL that ApiServices builds (awsService, and awsAskService with the
 * long timeout). No code in the app calls an endpoint on it, so it declares none.
 */
public interface AwsApi {
}

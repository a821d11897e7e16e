package stubserver;

/** An error answer: the status plus the {"error","error_description"} body the app maps to its exceptions. */
final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    final int status;
    final String code;

    ApiError(int status, String code, String description) {
        super(description);
        this.status = status;
        this.code = code;
    }
}

package dordenix;

import y60.a_2;

/**
 * Subclass with a fixed type argument, which stays readable through reflection on its superclass.
 */
final class DordeNixTypeToken extends a_2<DordeNixCatalog>
{
    public DordeNixTypeToken()
    {
    }
}

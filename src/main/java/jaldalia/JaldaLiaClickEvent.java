package jaldalia;

/**
 * Click callbacks of a recently-bought goods row: a() runs when the add-to-cart button is tapped,
 * b() when the goods (row or banner) is tapped, each before the row's own action.
 */
public interface JaldaLiaClickEvent {
    void a();

    void b();
}
